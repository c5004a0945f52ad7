/*
 * Holds SQL with no WHERE clause, which removes every row of tags_blacklist.
 */
package app.data.dao;

import m1.w;
import onlymash.flexbooru.ap.data.db.MyDatabase;

public final class TagBlacklistDeleteAllQuery extends w {
    public TagBlacklistDeleteAllQuery(MyDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM `tags_blacklist`";
    }
}
