/*
 * Holds SQL removing the tags_filter row whose uid matches its one ? placeholder; a uid with no
 * row removes nothing.
 */
package app.data.dao;

import m1.w;
import onlymash.flexbooru.ap.data.db.MyDatabase;

public final class TagFilterDeleteQuery extends w {
    public TagFilterDeleteQuery(MyDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM `tags_filter` WHERE `uid` = ?";
    }
}
