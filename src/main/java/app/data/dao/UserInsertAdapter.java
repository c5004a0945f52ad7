/*
 * Binds a User's fields into the users insert-or-replace statement, sending numbers and flags with
 * W and text through DetailInsertAdapter.text.
 */
package app.data.dao;

import m1.d_2;
import onlymash.flexbooru.ap.data.db.MyDatabase;
import onlymash.flexbooru.ap.data.model.User;
import s1.f_2;

/**
 * Writes a User into the users INSERT. Positions 1 to 7 follow the column list in c().
 */
public final class UserInsertAdapter extends d_2 {
    public UserInsertAdapter(MyDatabase db) {
        super(db, 1);
    }

    @Override
    public final void e(
            final f_2 statement,
            final Object entity) {
        final User user = (User) entity;
        // A uid of 0, the User default, reaches the table as NULL through nullif(?, 0) in c().
        statement.W(1, user.getUid());
        statement.W(2, (long) user.getUserId());
        DetailInsertAdapter.text(statement, 3, user.getUsername());
        DetailInsertAdapter.text(statement, 4, user.getAvatarUrl());
        DetailInsertAdapter.text(statement, 5, user.getToken());
        // Both flags go in as integers, 1 for true and 0 for false.
        statement.W(6, user.getJvwallBlockErotic() ? 1L : 0L);
        statement.W(7, user.getSuccess() ? 1L : 0L);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `users` (`uid`,`user_id`,`username`,`avatar_url`,`token`,`jvwall_block_erotic`,`success`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
