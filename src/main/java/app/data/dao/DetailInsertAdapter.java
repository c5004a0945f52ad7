/*
 * Binds every field of a Detail to the INSERT OR REPLACE that c() returns, in the same order as
 * its column list. Whole numbers and booleans go through W as longs, with booleans as 1 or 0.
 * Nullable strings go through text, which binds NULL with x. The color, tags and tagsFull fields
 * are turned into JSON by the DAO's converter and bound with i0. DetailUpdateAdapter calls e for
 * positions 1 to 28, so changing an order here changes both statements.
 */
package app.data.dao;

import app.codec.TagListCodec;
import onlymash.flexbooru.ap.data.db.MyDatabase;
import onlymash.flexbooru.ap.data.model.Detail;

/**
 * Writes a Detail into the details INSERT. Positions 1 to 28 follow the column list in c(); the
 * list columns go through the DAO's converter as JSON text.
 */
public final class DetailInsertAdapter extends m1.d_2 {

    public final DetailDaoImpl dao;

    public DetailInsertAdapter(DetailDaoImpl dao, MyDatabase database) {
        super(database, 1);
        this.dao = dao;
    }

    @Override
    public final void e(s1.f_2 statement, Object obj) {
        Detail detail = (Detail) obj;
        // The DAO must have its converter set before any entity is bound.
        TagListCodec converter = dao.converter;
        // With nullif, a uid of 0 lets the database pick the key; in the update, the same position
        // is bound with no nullif.
        statement.W(1, detail.getUid());
        statement.W(2, (long) detail.getId());
        text(statement, 3, detail.getBigPreview());
        // i0 takes the value first and the position second, the reverse of W.
        statement.i0(converter.toJson(detail.getColor()), 4);
        // Ints are widened to long, because W only binds longs.
        statement.W(5, (long) detail.getDownloadCount());
        statement.W(6, (long) detail.getErotics());
        text(statement, 7, detail.getExt());
        text(statement, 8, detail.getFavoriteFolder());
        text(statement, 9, detail.getFileUrl());
        statement.W(10, (long) detail.getHeight());
        // Booleans are stored as 1 or 0.
        statement.W(11, detail.isFavorites() ? 1L : 0L);
        text(statement, 12, detail.getMd5());
        text(statement, 13, detail.getMd5Pixels());
        text(statement, 14, detail.getMediumPreview());
        text(statement, 15, detail.getPubtime());
        statement.W(16, (long) detail.getScore());
        statement.W(17, (long) detail.getScoreNumber());
        statement.W(18, (long) detail.getSize());
        text(statement, 19, detail.getSmallPreview());
        statement.W(20, detail.isSpoiler() ? 1L : 0L);
        statement.W(21, detail.getStarIt() ? 1L : 0L);
        statement.W(22, (long) detail.getStatus());
        statement.i0(converter.toJsonStrings(detail.getTags()), 23);
        statement.i0(converter.toJsonTags(detail.getTagsFull()), 24);
        text(statement, 25, detail.getUserAvatar());
        statement.W(26, (long) detail.getUserId());
        text(statement, 27, detail.getUserName());
        statement.W(28, (long) detail.getWidth());
    }

    /** Binds a nullable text at the position: x() for null, i0() otherwise. */
    static void text(s1.f_2 statement, int index, String value) {
        if (value == null) {
            statement.x(index);
        } else {
            statement.i0(value, index);
        }
    }

    @Override
    public final String c() {
        // nullif turns a uid of 0 into NULL, so 0 means no uid chosen rather than the key 0.
        return "INSERT OR REPLACE INTO `details` (`uid`,`id`,`big_preview`,`color`,`download_count`,`erotics`,`ext`,`favorite_folder`,`file_url`,`height`,`is_favorites`,`md5`,`md5_pixels`,`medium_preview`,`pubtime`,`score`,`score_number`,`size`,`small_preview`,`spoiler`,`star_it`,`status`,`tags`,`tags_full`,`user_avatar`,`user_id`,`user_name`,`width`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
