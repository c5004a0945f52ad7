/*
 * Inserts, deletes and looks up User rows of the `users` table by `uid`. Each write places one
 * adapter call after db.c() and before db.o(), with db.j() in a finally block. getById reads at
 * most one row and maps it to a User.
 */
package app.data.dao;

import android.database.Cursor;

import onlymash.flexbooru.ap.data.db.MyDatabase;
import onlymash.flexbooru.ap.data.model.User;

public final class UserDaoImpl implements UserDao {
    public final m1.n db;
    public final UserInsertAdapter insertAdapter;
    public final UserDeleteAdapter deleteAdapter;

    public UserDaoImpl(MyDatabase database) {
        db = database;
        insertAdapter = new UserInsertAdapter(database);
        new UserUpdateAdapter(database);
        deleteAdapter = new UserDeleteAdapter(database);
    }

    /**
     * Returns the value from insertAdapter.h. Because it returns from inside the try, db.j() in
     * the finally block runs before the caller gets the value, and db.o() is skipped if h throws.
     */
    @Override
    public long insert(User user) {
        db.b();
        db.c();
        try {
            long insertAndReturnId = insertAdapter.h(user);
            db.o();
            return insertAndReturnId;
        } finally {
            db.j();
        }
    }

    /**
     * uid is paired with the statement's index 1 before db.c(). In the finally block the statement
     * goes back to deleteAdapter.d, after db.j(), even if s() throws.
     */
    @Override
    public void deleteById(long uid) {
        db.b();
        s1.f_2 acquire = deleteAdapter.a();
        acquire.W(1, uid);
        db.c();
        try {
            acquire.s();
            db.o();
        } finally {
            db.j();
            deleteAdapter.d(acquire);
        }
    }

    /**
     * Returns null when no row has this uid, otherwise a User built from the first row.
     * jvwall_block_erotic and success become booleans, true for any nonzero value.
     */
    @Override
    public User getById(long uid) {
        m1.s_2 acquire = m1.s_2.a_2.a("SELECT * FROM `users` WHERE `uid` = ?", 1);
        acquire.W(1, uid);
        db.b();
        Cursor query = c5.z_2.c(db, acquire);
        try {
            int columnIndexOrThrow = t4.a_2.e(query, "uid");
            int columnIndexOrThrow2 = t4.a_2.e(query, "user_id");
            int columnIndexOrThrow3 = t4.a_2.e(query, "username");
            int columnIndexOrThrow4 = t4.a_2.e(query, "avatar_url");
            int columnIndexOrThrow5 = t4.a_2.e(query, "token");
            int columnIndexOrThrow6 = t4.a_2.e(query, "jvwall_block_erotic");
            int columnIndexOrThrow7 = t4.a_2.e(query, "success");
            User user = null;
            if (query.moveToFirst()) {
                User user2 = new User(query.getLong(columnIndexOrThrow),
                        query.getInt(columnIndexOrThrow2),
                        query.isNull(columnIndexOrThrow3)?null:query.getString(columnIndexOrThrow3),
                        query.isNull(columnIndexOrThrow4)?null:query.getString(columnIndexOrThrow4),
                        query.isNull(columnIndexOrThrow5)?null:query.getString(columnIndexOrThrow5),
                        query.getInt(columnIndexOrThrow6) != 0,
                        query.getInt(columnIndexOrThrow7) != 0);
                user = user2;
            }
            return user;
        } finally {
            // The cursor is closed before acquire.f(), on every path out of the try.
            query.close();
            acquire.f();
        }
    }
}
