package m1;

import android.database.sqlite.SQLiteProgram;

/**
 * Stand-in for the database library's runtime: a query with its values (index from 1), bound by
 * type when it runs (n.query).
 */
public final class s_2 {
    public final String sql;
    public final Object[] args;

    private s_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static final class a_2 {
        /** A query of sql with argCount values to bind. */
        public static s_2 a(String sql, int argCount) {
            return new s_2(sql, argCount);
        }
    }

    public void W(int index, long value) {
        args[index - 1] = value;
    }

    public void x(int index) {
        args[index - 1] = null;
    }

    public void i0(String value, int index) {
        args[index - 1] = value;
    }

    /** Release: nothing is pooled here, so there is nothing to hand back. */
    public void f() {
    }

    void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) program.bindNull(i + 1);
            else if (args[i] instanceof Long) program.bindLong(i + 1, (Long) args[i]);
            else program.bindString(i + 1, (String) args[i]);
        }
    }
}
