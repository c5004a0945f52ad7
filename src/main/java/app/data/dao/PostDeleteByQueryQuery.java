/*
 * Supplies, through c(), SQL that deletes only the `posts` rows whose `query` column equals the
 * single bound value.
 */
package app.data.dao;

import onlymash.flexbooru.ap.data.db.MyDatabase;

public final class PostDeleteByQueryQuery extends m1.w {
    public PostDeleteByQueryQuery(MyDatabase myDatabase) {
        super(myDatabase);
    }

    @Override
    public final String c() {
        return "DELETE FROM `posts` WHERE `query` = ?";
    }
}
