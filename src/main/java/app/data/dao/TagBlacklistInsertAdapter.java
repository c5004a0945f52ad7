/*
 * Supplies the insert SQL for tags_blacklist and puts a TagBlacklist's uid and name into its two
 * placeholders.
 */
package app.data.dao;

import m1.d_2;
import onlymash.flexbooru.ap.data.db.MyDatabase;
import onlymash.flexbooru.ap.data.model.TagBlacklist;
import s1.f_2;

public final class TagBlacklistInsertAdapter extends d_2 {
    public TagBlacklistInsertAdapter(MyDatabase db) {
        super(db, 1);
    }

    @Override
    public final void e(
            final f_2 statement,
            final Object entity) {
        final TagBlacklist tag = (TagBlacklist) entity;
        statement.W(1, tag.getUid());
        // A null name and a text name take different calls, both at index 2.
        if (tag.getName() == null) {
            statement.x(2);
        } else {
            statement.i0(tag.getName(), 2);
        }
    }

    @Override
    public final String c() {
        // nullif(?, 0) turns a uid of 0 into NULL, while a uid such as 7 goes in as 7; OR IGNORE
        // skips a row that breaks a constraint, such as a uid already taken, without raising an
        // error.
        return "INSERT OR IGNORE INTO `tags_blacklist` (`uid`,`name`) VALUES (nullif(?, 0),?)";
    }
}
