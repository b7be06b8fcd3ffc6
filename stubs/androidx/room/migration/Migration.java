// Stand-in for Room's Migration (androidx.room, not served here; the database gives none).
package androidx.room.migration;

public abstract class Migration {
}
