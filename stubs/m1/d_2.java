package m1;

import s1.f_2;

/**
 * Stand-in for the database library's runtime: the entity adapter, kind 1 inserting (g, h) and
 * kind 0 deleting or updating (f); e binds an entity into the statement.
 */
public abstract class d_2 extends w {
    public d_2(n db, int kind) {
        super(db);
    }

    public abstract void e(f_2 statement, Object entity);

    /** Inserts the entity. */
    public void g(Object entity) {
        h(entity);
    }

    /** Inserts the entity and returns its row id (-1 when none was inserted). */
    public long h(Object entity) {
        f_2 statement = a();
        try {
            e(statement, entity);
            return statement.r0();
        } finally {
            d(statement);
        }
    }

    /** Deletes or updates the entity and returns the count of rows changed. */
    public int f(Object entity) {
        f_2 statement = a();
        try {
            e(statement, entity);
            return statement.s();
        } finally {
            d(statement);
        }
    }
}
