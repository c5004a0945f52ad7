/*
 * Supplies SQL that removes the tags_filter row whose uid matches, and puts a TagFilter's uid into
 * it.
 */
package app.data.dao;

import m1.d_2;
import onlymash.flexbooru.ap.data.db.MyDatabase;
import onlymash.flexbooru.ap.data.model.TagFilter;
import s1.f_2;

public final class TagFilterDeleteAdapter extends d_2 {
    public TagFilterDeleteAdapter(MyDatabase db) {
        super(db, 0);
    }

    @Override
    public final void e(
            final f_2 statement,
            final Object entity) {
        // The uid goes with index 1, the only ? in the SQL; an entity that is not a TagFilter
        // makes the cast throw ClassCastException.
        statement.W(1, ((TagFilter) entity).getUid());
    }

    @Override
    public final String c() {
        return "DELETE FROM `tags_filter` WHERE `uid` = ?";
    }
}
