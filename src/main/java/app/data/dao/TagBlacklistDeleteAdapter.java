/*
 * Supplies SQL that removes the tags_blacklist row whose uid matches, and puts a TagBlacklist's
 * uid into it for TagBlacklistDaoImpl.delete.
 */
package app.data.dao;

import m1.d_2;
import onlymash.flexbooru.ap.data.db.MyDatabase;
import onlymash.flexbooru.ap.data.model.TagBlacklist;
import s1.f_2;

public final class TagBlacklistDeleteAdapter extends d_2 {
    public TagBlacklistDeleteAdapter(MyDatabase db) {
        super(db, 0);
    }

    @Override
    public final void e(
            final f_2 statement,
            final Object entity) {
        // The uid goes with index 1, the only ? in the SQL; an entity that is not a TagBlacklist
        // makes the cast throw ClassCastException.
        statement.W(1, ((TagBlacklist) entity).getUid());
    }

    @Override
    public final String c() {
        return "DELETE FROM `tags_blacklist` WHERE `uid` = ?";
    }
}
