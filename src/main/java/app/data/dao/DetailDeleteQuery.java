/*
 * Holds the SQL that deletes one details row by uid; the caller binds the uid at placeholder 1.
 */
package app.data.dao;

import m1.w;
import onlymash.flexbooru.ap.data.db.MyDatabase;

public final class DetailDeleteQuery extends w {
    public DetailDeleteQuery(MyDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM `details` WHERE `uid` = ?";
    }
}
