// Stand-in for Room's EntityInsertionAdapter: binds an entity to the insert statement and runs it.
package database;

import sqlite.BindableStatement;

public abstract class InsertAdapter<T> extends SharedStatement {
    public InsertAdapter(BaseDatabase database) {
        super(database);
    }

    public abstract void bind(BindableStatement statement, T entity);

    public void insert(T entity) {
        BindableStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
