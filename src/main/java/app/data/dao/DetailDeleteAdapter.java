/*
 * Deletes one details row: e binds the Detail's uid to the single placeholder of the statement c()
 * returns.
 */
package app.data.dao;

import m1.d_2;
import onlymash.flexbooru.ap.data.db.MyDatabase;
import onlymash.flexbooru.ap.data.model.Detail;
import s1.f_2;

/**
 * Deletes a Detail by uid only.
 */
public final class DetailDeleteAdapter extends d_2 {
    public DetailDeleteAdapter(MyDatabase db) {
        super(db, 0);
    }

    @Override
    public final void e(
            final f_2 statement,
            final Object entity) {
        // Only the uid is read from the entity; no other column affects which row is deleted.
        statement.W(1, ((Detail) entity).getUid());
    }

    @Override
    public final String c() {
        return "DELETE FROM `details` WHERE `uid` = ?";
    }
}
