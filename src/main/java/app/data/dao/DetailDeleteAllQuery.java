package app.data.dao;

import m1.w;
import onlymash.flexbooru.ap.data.db.MyDatabase;

public final class DetailDeleteAllQuery extends w {
    public DetailDeleteAllQuery(MyDatabase database) {
        super(database);
    }

    /**
     * No WHERE clause and no placeholders, so every details row is deleted.
     */
    @Override
    public final String c() {
        return "DELETE FROM `details`";
    }
}
