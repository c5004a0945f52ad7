/*
 * Maps cursor rows of the posts table into Post objects for a paging source built on o1.d_2<Post>.
 * The constructor passes the statement, database and table names on to the superclass and keeps
 * the dao, whose tagConverter decodes the color column. d then maps whatever cursor it is given,
 * column by column, just as PostDaoImpl.getAllByQuery and getPage do.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import m1.n;
import m1.s_2;
import onlymash.flexbooru.ap.data.model.Post;

public final class PostPagingSource extends o1.d_2<Post> {

    /**
     * Kept only so d can reach dao.tagConverter.
     */
    public final PostDaoImpl dao;

    /**
     * The statement, database and tables go to the superclass unchanged; PostDaoImpl.getByQuery
     * passes the single table posts.
     */
    public PostPagingSource(PostDaoImpl dao, s_2 sourceQuery, n db, String... tables) {
        super(sourceQuery, db, tables);
        this.dao = dao;
    }

    /**
     * Reads from the cursor's current position with moveToNext, so a cursor not yet moved yields
     * all its rows and one already moved forward yields only the rest. The cursor is not closed
     * here. The list is a raw ArrayList, but every element added is a Post.
     */
    @Override
    public final ArrayList d(final Cursor cursor) {
        // Positions are looked up once per call and reused for every row.
        final int cursorIndexOfUid = t4.a_2.e(cursor, "uid");
        final int cursorIndexOfQuery = t4.a_2.e(cursor, "query");
        final int cursorIndexOfIndex = t4.a_2.e(cursor, "index");
        final int cursorIndexOfId = t4.a_2.e(cursor, "id");
        final int cursorIndexOfWidth = t4.a_2.e(cursor, "width");
        final int cursorIndexOfHeight = t4.a_2.e(cursor, "height");
        final int cursorIndexOfSmallPreview = t4.a_2.e(cursor, "small_preview");
        final int cursorIndexOfBigPreview = t4.a_2.e(cursor, "big_preview");
        // The column named color supplies the tags text, as in PostDaoImpl.
        final int cursorIndexOfTags = t4.a_2.e(cursor, "color");
        final int cursorIndexOfDownloadCount = t4.a_2.e(cursor, "download_count");
        final int cursorIndexOfErotics = t4.a_2.e(cursor, "erotics");
        final int cursorIndexOfExt = t4.a_2.e(cursor, "ext");
        final int cursorIndexOfMd5 = t4.a_2.e(cursor, "md5");
        final int cursorIndexOfMd5Pixels = t4.a_2.e(cursor, "md5_pixels");
        final int cursorIndexOfMediumPreview = t4.a_2.e(cursor, "medium_preview");
        final int cursorIndexOfPubTime = t4.a_2.e(cursor, "pubtime");
        final int cursorIndexOfScore = t4.a_2.e(cursor, "score");
        final int cursorIndexOfScoreNumber = t4.a_2.e(cursor, "score_number");
        final int cursorIndexOfSize = t4.a_2.e(cursor, "size");
        final int cursorIndexOfSpoiler = t4.a_2.e(cursor, "spoiler");
        final int cursorIndexOfStatus = t4.a_2.e(cursor, "status");
        // Sized from getCount, the cursor's total row count, even if some rows were already
        // passed.
        final ArrayList items = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            final long _tmpUid = cursor.getLong(cursorIndexOfUid);
            final String _tmpQuery;
            if (cursor.isNull(cursorIndexOfQuery)) {
                _tmpQuery = null;
            } else {
                _tmpQuery = cursor.getString(cursorIndexOfQuery);
            }
            final int _tmpIndex = cursor.getInt(cursorIndexOfIndex);
            final int _tmpId = cursor.getInt(cursorIndexOfId);
            final int _tmpWidth = cursor.getInt(cursorIndexOfWidth);
            final int _tmpHeight = cursor.getInt(cursorIndexOfHeight);
            final String _tmpSmallPreview;
            if (cursor.isNull(cursorIndexOfSmallPreview)) {
                _tmpSmallPreview = null;
            } else {
                _tmpSmallPreview = cursor.getString(cursorIndexOfSmallPreview);
            }
            final String _tmpBigPreview;
            if (cursor.isNull(cursorIndexOfBigPreview)) {
                _tmpBigPreview = null;
            } else {
                _tmpBigPreview = cursor.getString(cursorIndexOfBigPreview);
            }
            final String _tmp;
            if (cursor.isNull(cursorIndexOfTags)) {
                _tmp = null;
            } else {
                _tmp = cursor.getString(cursorIndexOfTags);
            }
            // A NULL color column reaches fromJsonInts as null.
            final List<Integer> _tmpTags = dao.tagConverter.fromJsonInts(_tmp);
            final int _tmpDownloadCount = cursor.getInt(cursorIndexOfDownloadCount);
            final int _tmpErotics = cursor.getInt(cursorIndexOfErotics);
            final String _tmpExt;
            if (cursor.isNull(cursorIndexOfExt)) {
                _tmpExt = null;
            } else {
                _tmpExt = cursor.getString(cursorIndexOfExt);
            }
            final String _tmpMd5;
            if (cursor.isNull(cursorIndexOfMd5)) {
                _tmpMd5 = null;
            } else {
                _tmpMd5 = cursor.getString(cursorIndexOfMd5);
            }
            final String _tmpMd5Pixels;
            if (cursor.isNull(cursorIndexOfMd5Pixels)) {
                _tmpMd5Pixels = null;
            } else {
                _tmpMd5Pixels = cursor.getString(cursorIndexOfMd5Pixels);
            }
            final String _tmpMediumPreview;
            if (cursor.isNull(cursorIndexOfMediumPreview)) {
                _tmpMediumPreview = null;
            } else {
                _tmpMediumPreview = cursor.getString(cursorIndexOfMediumPreview);
            }
            final String _tmpPubTime;
            if (cursor.isNull(cursorIndexOfPubTime)) {
                _tmpPubTime = null;
            } else {
                _tmpPubTime = cursor.getString(cursorIndexOfPubTime);
            }
            final int _tmpScore = cursor.getInt(cursorIndexOfScore);
            final int _tmpScoreNumber = cursor.getInt(cursorIndexOfScoreNumber);
            final int _tmpSize = cursor.getInt(cursorIndexOfSize);
            final boolean _tmpSpoiler;
            final int _tmp_1 = cursor.getInt(cursorIndexOfSpoiler);
            // Nonzero means true, so 1 and 2 both give a spoiler; only 0 gives false.
            _tmpSpoiler = _tmp_1 != 0;
            final int _tmpStatus = cursor.getInt(cursorIndexOfStatus);
            // Positional arguments in the Post constructor's order; this matches the two copies in
            // PostDaoImpl, and all three must change together.
            final Post _item = new Post(_tmpUid,_tmpQuery,_tmpIndex,_tmpId,_tmpWidth,_tmpHeight,_tmpSmallPreview,_tmpBigPreview,_tmpTags,_tmpDownloadCount,_tmpErotics,_tmpExt,_tmpMd5,_tmpMd5Pixels,_tmpMediumPreview,_tmpPubTime,_tmpScore,_tmpScoreNumber,_tmpSize,_tmpSpoiler,_tmpStatus);
            items.add(_item);
        }
        return items;
    }
}
