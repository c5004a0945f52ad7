package app.data.dao;

import m1.w;
import onlymash.flexbooru.ap.data.db.MyDatabase;

public final class TagFilterDeleteAllQuery extends w {
    public TagFilterDeleteAllQuery(MyDatabase database) {
        super(database);
    }

    /**
     * No WHERE clause and no placeholders, so every filter row is deleted.
     */
    @Override
    public final String c() {
        return "DELETE FROM `tags_filter`";
    }
}
