// Stand-in for Room's SharedSQLiteStatement: one compiled statement, compiled on first use and lent
// out to one caller at a time (a second caller at the same time gets a fresh one).
package database;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.BindableStatement;

public abstract class SharedStatement {
    private final BaseDatabase database;
    private final AtomicBoolean lock = new AtomicBoolean(false);
    private BindableStatement statement;

    public SharedStatement(BaseDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public BindableStatement acquire() {
        database.assertNotMainThread();
        if (!lock.compareAndSet(false, true)) {
            return database.compileStatement(createQuery());
        }
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        return statement;
    }

    public void release(BindableStatement released) {
        if (released == statement) {
            lock.set(false);
        }
    }
}
