package s1;

import android.database.sqlite.SQLiteStatement;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import m1.n;

/**
 * Stand-in for the database library's runtime: a compiled statement (W, x, i0 bind; s, r0 run);
 * a run that changes rows tells the database which table was written.
 */
public final class f_2 {
    private static final Pattern TABLE = Pattern.compile("(?:INTO|FROM|UPDATE(?: OR \\w+)?)\\s+`([^`]+)`");
    private final n db;
    private final SQLiteStatement statement;
    private final String table;

    public f_2(n db, String sql) {
        this.db = db;
        this.statement = db.compileStatement(sql);
        Matcher matcher = TABLE.matcher(sql);
        this.table = matcher.find() ? matcher.group(1) : null;
    }

    public void W(int index, long value) {
        statement.bindLong(index, value);
    }

    public void x(int index) {
        statement.bindNull(index);
    }

    public void i0(String value, int index) {
        statement.bindString(index, value);
    }

    /** Runs an UPDATE or DELETE; returns the count of rows changed. */
    public int s() {
        int changed = statement.executeUpdateDelete();
        if (changed > 0) db.written(table);
        return changed;
    }

    /** Runs an INSERT; returns the new row id, -1 when none was inserted. */
    public long r0() {
        long id = statement.executeInsert();
        if (id != -1) db.written(table);
        return id;
    }

    public void close() {
        statement.close();
    }
}
