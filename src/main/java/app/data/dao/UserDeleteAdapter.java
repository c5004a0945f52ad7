/*
 * Holds the SQL that deletes the one users row whose uid is bound to its single placeholder.
 */
package app.data.dao;

import m1.w;
import onlymash.flexbooru.ap.data.db.MyDatabase;

public final class UserDeleteAdapter extends w {
    public UserDeleteAdapter(MyDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM `users` WHERE `uid` = ?";
    }
}
