/*
 * Supplies the insert SQL for tags_filter and puts a TagFilter's uid and name into its two
 * placeholders.
 */
package app.data.dao;

import m1.d_2;
import onlymash.flexbooru.ap.data.db.MyDatabase;
import onlymash.flexbooru.ap.data.model.TagFilter;
import s1.f_2;

public final class TagFilterInsertAdapter extends d_2 {
    public TagFilterInsertAdapter(MyDatabase db) {
        super(db, 1);
    }

    @Override
    public final void e(
            final f_2 statement,
            final Object entity) {
        final TagFilter filter = (TagFilter) entity;
        statement.W(1, filter.getUid());
        // A null name and a text name take different calls, both at index 2.
        if (filter.getName() == null) {
            statement.x(2);
        } else {
            statement.i0(filter.getName(), 2);
        }
    }

    @Override
    public final String c() {
        // nullif(?, 0) turns a uid of 0 into NULL, while a uid such as 7 goes in as 7; OR IGNORE
        // skips a row that breaks a constraint without raising an error.
        return "INSERT OR IGNORE INTO `tags_filter` (`uid`,`name`) VALUES (nullif(?, 0),?)";
    }
}
