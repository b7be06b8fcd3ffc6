// Stand-in for Room's EntityDeletionOrUpdateAdapter: a shared statement for deletes and updates.
package database;

public abstract class DeleteOrUpdateAdapter<T> extends SharedStatement {
    public DeleteOrUpdateAdapter(BaseDatabase database) {
        super(database);
    }
}
