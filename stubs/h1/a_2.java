// Stand-in for Room's Migration under its obfuscated name a_2 (the database gives none).
package h1;

public abstract class a_2 {
}
