/*
 * Binds a Detail for the UPDATE OR ABORT that c() returns, by reusing the DAO's insert binding.
 * Its SET list must stay in the same column order as the insert's column list.
 */
package app.data.dao;

import onlymash.flexbooru.ap.data.db.MyDatabase;
import onlymash.flexbooru.ap.data.model.Detail;

/**
 * Updates the details row of a Detail's uid: positions 1 to 28 are bound as for the insert,
 * position 29 is the uid matched.
 */
public final class DetailUpdateAdapter extends m1.d_2 {

    public final DetailDaoImpl dao;

    public DetailUpdateAdapter(DetailDaoImpl dao, MyDatabase database) {
        super(database, 0);
        this.dao = dao;
    }

    @Override
    public final void e(s1.f_2 statement, Object obj) {
        // Positions 1 to 28 come from the insert binding, so a uid of 0 is set to 0 here, with no
        // nullif.
        dao.insertAdapter.e(statement, obj);
        // Position 29 is the WHERE uid, so a Detail whose uid has no row updates nothing.
        statement.W(29, ((Detail) obj).getUid());
    }

    @Override
    public final String c() {
        return "UPDATE OR ABORT `details` SET `uid` = ?,`id` = ?,`big_preview` = ?,`color` = ?,`download_count` = ?,`erotics` = ?,`ext` = ?,`favorite_folder` = ?,`file_url` = ?,`height` = ?,`is_favorites` = ?,`md5` = ?,`md5_pixels` = ?,`medium_preview` = ?,`pubtime` = ?,`score` = ?,`score_number` = ?,`size` = ?,`small_preview` = ?,`spoiler` = ?,`star_it` = ?,`status` = ?,`tags` = ?,`tags_full` = ?,`user_avatar` = ?,`user_id` = ?,`user_name` = ?,`width` = ? WHERE `uid` = ?";
    }
}
