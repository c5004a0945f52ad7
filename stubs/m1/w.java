package m1;

import s1.f_2;

/**
 * Stand-in for the database library's runtime: a statement of fixed SQL (c()), acquired (a()),
 * bound and run by the caller, and released (d()).
 */
public abstract class w {
    private final n db;

    public w(n db) {
        this.db = db;
    }

    public abstract String c();

    public f_2 a() {
        return new f_2(db, c());
    }

    public void d(f_2 statement) {
        statement.close();
    }
}
