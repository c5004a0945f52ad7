package c5;

import android.database.Cursor;

import m1.n;
import m1.s_2;

/** Stand-in for the database library's runtime: runs a query on a database. */
public final class z_2 {
    public static Cursor c(n db, s_2 query) {
        return db.query(query);
    }
}
