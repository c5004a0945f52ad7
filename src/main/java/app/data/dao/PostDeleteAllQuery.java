/*
 * Supplies, through c(), placeholder-free SQL that deletes every row of `posts`.
 */
package app.data.dao;

import onlymash.flexbooru.ap.data.db.MyDatabase;

public final class PostDeleteAllQuery extends m1.w {
    public PostDeleteAllQuery(MyDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM `posts`";
    }
}
