package app.data.dao;

import m1.d_2;
import onlymash.flexbooru.ap.data.db.MyDatabase;
import onlymash.flexbooru.ap.data.model.User;
import s1.f_2;

/**
 * Updates the users row of a User's uid: positions 1 to 7 are bound as for the insert, position 8
 * is the uid matched.
 */
public final class UserUpdateAdapter extends d_2 {
    private final UserInsertAdapter insertAdapter;

    public UserUpdateAdapter(MyDatabase db) {
        super(db, 0);
        insertAdapter = new UserInsertAdapter(db);
    }

    @Override
    public final void e(
            final f_2 statement,
            final Object entity) {
        insertAdapter.e(statement, entity);
        statement.W(8, ((User) entity).getUid());
    }

    @Override
    public final String c() {
        return "UPDATE OR ABORT `users` SET `uid` = ?,`user_id` = ?,`username` = ?,`avatar_url` = ?,`token` = ?,`jvwall_block_erotic` = ?,`success` = ? WHERE `uid` = ?";
    }
}
