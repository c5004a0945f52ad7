/*
 * Writes one Post into the `posts` table. c() gives an INSERT OR REPLACE statement with 21
 * placeholders, and e fills them from the Post's fields in column order. The owning PostDaoImpl
 * supplies the tagConverter used for the color list.
 */
package app.data.dao;

import java.util.List;

import app.codec.TagListCodec;
import onlymash.flexbooru.ap.data.db.MyDatabase;
import onlymash.flexbooru.ap.data.model.Post;

public final class PostInsertAdapter extends m1.d_2 {

    public final PostDaoImpl dao;

    public PostInsertAdapter(PostDaoImpl dao, MyDatabase database) {
        super(database, 1);
        this.dao = dao;
    }

    @Override
    public final void e(s1.f_2 supportSQLiteStatement,
                        Object obj) {
        // obj must be a Post; anything else fails this cast with a ClassCastException.
        Post post = (Post) obj;
        supportSQLiteStatement.W(1, post.getUid());
        // Nullable strings go to x(index) when null and to i0 otherwise. i0 takes the value first
        // and the index second, the reverse of W.
        if (post.getQuery() == null) {
            supportSQLiteStatement.x(2);
        } else {
            supportSQLiteStatement.i0(post.getQuery(), 2);
        }
        supportSQLiteStatement.W(3, (long) post.getIndex());
        supportSQLiteStatement.W(4, (long) post.getId());
        supportSQLiteStatement.W(5, (long) post.getWidth());
        supportSQLiteStatement.W(6, (long) post.getHeight());
        if (post.getSmallPreview() == null) {
            supportSQLiteStatement.x(7);
        } else {
            supportSQLiteStatement.i0(post.getSmallPreview(), 7);
        }
        if (post.getBigPreview() == null) {
            supportSQLiteStatement.x(8);
        } else {
            supportSQLiteStatement.i0(post.getBigPreview(), 8);
        }
        // `color` has no null branch; it is always encoded with TagListCodec.toJson and passed to
        // i0 at index 9.
        TagListCodec tagListCodec = dao.tagConverter;
        List<Integer> color = post.getColor();
        tagListCodec.getClass();
        supportSQLiteStatement.i0(TagListCodec.toJson(color), 9);
        supportSQLiteStatement.W(10, (long) post.getDownloadCount());
        supportSQLiteStatement.W(11, (long) post.getErotics());
        if (post.getExt() == null) {
            supportSQLiteStatement.x(12);
        } else {
            supportSQLiteStatement.i0(post.getExt(), 12);
        }
        if (post.getMd5() == null) {
            supportSQLiteStatement.x(13);
        } else {
            supportSQLiteStatement.i0(post.getMd5(), 13);
        }
        if (post.getMd5Pixels() == null) {
            supportSQLiteStatement.x(14);
        } else {
            supportSQLiteStatement.i0(post.getMd5Pixels(), 14);
        }
        if (post.getMediumPreview() == null) {
            supportSQLiteStatement.x(15);
        } else {
            supportSQLiteStatement.i0(post.getMediumPreview(), 15);
        }
        if (post.getPubtime() == null) {
            supportSQLiteStatement.x(16);
        } else {
            supportSQLiteStatement.i0(post.getPubtime(), 16);
        }
        supportSQLiteStatement.W(17, (long) post.getScore());
        supportSQLiteStatement.W(18, (long) post.getScoreNumber());
        supportSQLiteStatement.W(19, (long) post.getSize());
        // The spoiler flag is stored as 1 for true and 0 for false.
        supportSQLiteStatement.W(20, post.isSpoiler() ? (long) 1 : (long) 0);
        supportSQLiteStatement.W(21, (long) post.getStatus());
    }

    @Override
    public final String c() {
        // Placeholder n matches the nth listed column, so index 9 is `color` and 21 is `status`.
        // nullif(?, 0) turns a uid of 0 into NULL and keeps any other uid, such as 7, as given.
        return "INSERT OR REPLACE INTO `posts` (`uid`,`query`,`index`,`id`,`width`,`height`,`small_preview`,`big_preview`,`color`,`download_count`,`erotics`,`ext`,`md5`,`md5_pixels`,`medium_preview`,`pubtime`,`score`,`score_number`,`size`,`spoiler`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
