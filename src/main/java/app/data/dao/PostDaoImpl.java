/*
 * Stores and reads Post rows of the posts table, grouped by the text in their query column.
 * insertAll writes a whole list through insertAdapter, and clear and deleteByQuery run the
 * statements from deleteAllAdapter and deleteAdapter. getAllByQuery and getPage map rows ordered
 * by uid into Posts, getByQuery hands an unrun statement to PostPagingSource, and countByQuery
 * derives a count from the highest index. Each of the three writes sits between database.c() and
 * database.j(), and reaches database.o() only when nothing threw. tagConverter is shared with
 * PostPagingSource, so both read paths decode the color column the same way.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import c5.z_2;
import m1.n;
import m1.s_2;
import onlymash.flexbooru.ap.data.db.MyDatabase;
import onlymash.flexbooru.ap.data.model.Post;
import s1.f_2;
import app.codec.TagListCodec;

public final class PostDaoImpl implements PostDao {

    /**
     * Typed as n but set from the MyDatabase given to the constructor; every method below runs its
     * statements against this one object.
     */
    public final n database;
    /**
     * Built with this dao as well as the database; insertAll takes one statement from it and
     * passes each Post, with that statement, to its e method.
     */
    public final PostInsertAdapter insertAdapter;
    /**
     * Statement source for deleteByQuery, which gives it the query text at index 1 before running
     * it.
     */
    public final PostDeleteByQueryQuery deleteAdapter;
    /**
     * Statement source for clear, which gives it no values before running it.
     */
    public final PostDeleteAllQuery deleteAllAdapter;

    /**
     * Turns the text of the color column into the List<Integer> passed as each Post's tags;
     * PostPagingSource reaches it through its dao field.
     */
    public final TagListCodec tagConverter = new TagListCodec(8);

    /**
     * Field initializers run before this body, so tagConverter is already set when insertAdapter
     * receives this, while deleteAdapter and deleteAllAdapter are still null at that moment.
     */
    public PostDaoImpl(MyDatabase database) {
        super();
        this.database = database;
        this.insertAdapter = new PostInsertAdapter(this, database);
        this.deleteAdapter = new PostDeleteByQueryQuery(database);
        this.deleteAllAdapter = new PostDeleteAllQuery(database);
    }


    /**
     * For each post, insertAdapter.e gets the shared statement and the post, then _stmt.r0() is
     * called, so one statement serves the whole list. An empty list skips the loop but still takes
     * and returns a statement and makes the same database calls.
     */
    @Override
    public void insertAll(final List<Post> posts) {
        database.b();
        database.c();
        try {
            // Taken once, outside the loop, and reused for every post.
            final f_2 _stmt = insertAdapter.a();
            try {
                for (final Post post : posts) {
                    insertAdapter.e(_stmt, post);
                    _stmt.r0();
                }
            } finally {
                // Runs even when a post throws, so the statement goes back to insertAdapter before
                // database.j() in the outer finally.
                insertAdapter.d(_stmt);
            }
            // Reached only when every post went through; an exception partway skips it and goes
            // straight to database.j().
            database.o();
        } finally {
            database.j();
        }
    }

    /**
     * Unlike insertAll, the statement is taken before database.c(), and in the finally it goes
     * back through deleteAllAdapter.d only after database.j() has run.
     */
    @Override
    public void clear() {
        database.b();
        f_2 _stmt = deleteAllAdapter.a();
        database.c();
        try {
            _stmt.s();
            database.o();
        } finally {
            database.j();
            deleteAllAdapter.d(_stmt);
        }
    }

    /**
     * A null query and a text query take different calls on the statement, both at index 1, and
     * this is settled before database.c(). The finally keeps the same order as clear: database.j()
     * first, then the statement goes back to deleteAdapter.d.
     */
    @Override
    public void deleteByQuery(final String query) {
        database.b();
        f_2 _stmt = deleteAdapter.a();
        if (query == null) {
            _stmt.x(1);
        } else {
            _stmt.i0(query, 1);
        }
        database.c();
        try {
            _stmt.s();
            database.o();
        } finally {
            database.j();
            deleteAdapter.d(_stmt);
        }
    }

    /**
     * Returns every row whose query column equals the argument, in ascending uid order and with no
     * limit; the result list is empty, never null, when nothing matches.
     */
    @Override
    public ArrayList<Post> getAllByQuery(final String query) {
        // Same SQL text as getByQuery; getPage adds a LIMIT to it.
        final String _sql = "SELECT * FROM `posts` WHERE `query` = ? ORDER BY `uid` ASC";
        s_2 _statement = s_2.a_2.a(_sql, 1);
        if (query == null) {
            _statement.x(1);
        } else {
            _statement.i0(query, 1);
        }
        database.b();
        Cursor _cursor = z_2.c(database, _statement);
        try {
            // Every column position is looked up once here, before the loop, and reused for each
            // row.
            final int _cursorIndexOfUid = t4.a_2.e(_cursor, "uid");
            final int _cursorIndexOfQuery = t4.a_2.e(_cursor, "query");
            final int _cursorIndexOfIndex = t4.a_2.e(_cursor, "index");
            final int _cursorIndexOfId = t4.a_2.e(_cursor, "id");
            final int _cursorIndexOfWidth = t4.a_2.e(_cursor, "width");
            final int _cursorIndexOfHeight = t4.a_2.e(_cursor, "height");
            final int _cursorIndexOfSmallPreview = t4.a_2.e(_cursor, "small_preview");
            final int _cursorIndexOfBigPreview = t4.a_2.e(_cursor, "big_preview");
            // The column named color supplies the tags argument of Post; its text is what
            // tagConverter decodes below.
            final int _cursorIndexOfTags = t4.a_2.e(_cursor, "color");
            final int _cursorIndexOfDownloadCount = t4.a_2.e(_cursor, "download_count");
            final int _cursorIndexOfErotics = t4.a_2.e(_cursor, "erotics");
            final int _cursorIndexOfExt = t4.a_2.e(_cursor, "ext");
            final int _cursorIndexOfMd5 = t4.a_2.e(_cursor, "md5");
            final int _cursorIndexOfMd5Pixels = t4.a_2.e(_cursor, "md5_pixels");
            final int _cursorIndexOfMediumPreview = t4.a_2.e(_cursor, "medium_preview");
            final int _cursorIndexOfPubTime = t4.a_2.e(_cursor, "pubtime");
            final int _cursorIndexOfScore = t4.a_2.e(_cursor, "score");
            final int _cursorIndexOfScoreNumber = t4.a_2.e(_cursor, "score_number");
            final int _cursorIndexOfSize = t4.a_2.e(_cursor, "size");
            final int _cursorIndexOfSpoiler = t4.a_2.e(_cursor, "spoiler");
            final int _cursorIndexOfStatus = t4.a_2.e(_cursor, "status");
            // Presized to the cursor's row count, so rows are added without the list growing.
            final ArrayList<Post> _result = new ArrayList<Post>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Post _item;
                final long _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final String _tmpQuery;
                // Text columns are checked with isNull first so a NULL reaches Post as null; int
                // and long columns are read directly.
                if (_cursor.isNull(_cursorIndexOfQuery)) {
                    _tmpQuery = null;
                } else {
                    _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
                }
                final int _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final int _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                final String _tmpSmallPreview;
                if (_cursor.isNull(_cursorIndexOfSmallPreview)) {
                    _tmpSmallPreview = null;
                } else {
                    _tmpSmallPreview = _cursor.getString(_cursorIndexOfSmallPreview);
                }
                final String _tmpBigPreview;
                if (_cursor.isNull(_cursorIndexOfBigPreview)) {
                    _tmpBigPreview = null;
                } else {
                    _tmpBigPreview = _cursor.getString(_cursorIndexOfBigPreview);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfTags);
                }
                final List<Integer> _tmpTags;
                // A NULL color column reaches fromJsonInts as null.
                _tmpTags = tagConverter.fromJsonInts(_tmp);
                final int _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
                final int _tmpErotics = _cursor.getInt(_cursorIndexOfErotics);
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                final String _tmpMd5;
                if (_cursor.isNull(_cursorIndexOfMd5)) {
                    _tmpMd5 = null;
                } else {
                    _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
                }
                final String _tmpMd5Pixels;
                if (_cursor.isNull(_cursorIndexOfMd5Pixels)) {
                    _tmpMd5Pixels = null;
                } else {
                    _tmpMd5Pixels = _cursor.getString(_cursorIndexOfMd5Pixels);
                }
                final String _tmpMediumPreview;
                if (_cursor.isNull(_cursorIndexOfMediumPreview)) {
                    _tmpMediumPreview = null;
                } else {
                    _tmpMediumPreview = _cursor.getString(_cursorIndexOfMediumPreview);
                }
                final String _tmpPubTime;
                if (_cursor.isNull(_cursorIndexOfPubTime)) {
                    _tmpPubTime = null;
                } else {
                    _tmpPubTime = _cursor.getString(_cursorIndexOfPubTime);
                }
                final int _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                final int _tmpScoreNumber = _cursor.getInt(_cursorIndexOfScoreNumber);
                final int _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                final boolean _tmpSpoiler;
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfSpoiler);
                // Any nonzero stored value, such as 1 or 2, gives true; only 0 gives false.
                _tmpSpoiler = _tmp_1 != 0;
                final int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                // Arguments are positional and must follow the Post constructor's order, with tags
                // ninth and spoiler twentieth; a swap of two ints or two Strings would still
                // compile. getPage and PostPagingSource.d build Post the same way, so a column
                // change has to be made in all three.
                _item = new Post(_tmpUid,_tmpQuery,_tmpIndex,_tmpId,_tmpWidth,_tmpHeight,_tmpSmallPreview,_tmpBigPreview,_tmpTags,_tmpDownloadCount,_tmpErotics,_tmpExt,_tmpMd5,_tmpMd5Pixels,_tmpMediumPreview,_tmpPubTime,_tmpScore,_tmpScoreNumber,_tmpSize,_tmpSpoiler,_tmpStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.f();
        }
    }

    /**
     * Returns at most pageSize rows for the query, always from the start: LIMIT 0, ? means offset
     * 0, so pageSize 20 gives the first 20 rows by uid, and a query with only 7 matching rows
     * gives those 7.
     */
    @Override
    public ArrayList<Post> getPage(final String query, final int pageSize) {
        final String _sql = "SELECT * FROM `posts` WHERE `query` = ? ORDER BY `uid` ASC LIMIT 0, ?";
        final s_2 _statement = s_2.a_2.a(_sql, 2);
        _statement.i0(query, 1);
        // pageSize goes with index 2, which in the SQL text is the ? after LIMIT 0.
        _statement.W(2, pageSize);
        database.b();
        final Cursor _cursor = z_2.c(database, _statement);
        try {
            final int _cursorIndexOfUid = t4.a_2.e(_cursor, "uid");
            final int _cursorIndexOfQuery = t4.a_2.e(_cursor, "query");
            final int _cursorIndexOfIndex = t4.a_2.e(_cursor, "index");
            final int _cursorIndexOfId = t4.a_2.e(_cursor, "id");
            final int _cursorIndexOfWidth = t4.a_2.e(_cursor, "width");
            final int _cursorIndexOfHeight = t4.a_2.e(_cursor, "height");
            final int _cursorIndexOfSmallPreview = t4.a_2.e(_cursor, "small_preview");
            final int _cursorIndexOfBigPreview = t4.a_2.e(_cursor, "big_preview");
            // As in getAllByQuery, the color column supplies the tags text.
            final int _cursorIndexOfTags = t4.a_2.e(_cursor, "color");
            final int _cursorIndexOfDownloadCount = t4.a_2.e(_cursor, "download_count");
            final int _cursorIndexOfErotics = t4.a_2.e(_cursor, "erotics");
            final int _cursorIndexOfExt = t4.a_2.e(_cursor, "ext");
            final int _cursorIndexOfMd5 = t4.a_2.e(_cursor, "md5");
            final int _cursorIndexOfMd5Pixels = t4.a_2.e(_cursor, "md5_pixels");
            final int _cursorIndexOfMediumPreview = t4.a_2.e(_cursor, "medium_preview");
            final int _cursorIndexOfPubTime = t4.a_2.e(_cursor, "pubtime");
            final int _cursorIndexOfScore = t4.a_2.e(_cursor, "score");
            final int _cursorIndexOfScoreNumber = t4.a_2.e(_cursor, "score_number");
            final int _cursorIndexOfSize = t4.a_2.e(_cursor, "size");
            final int _cursorIndexOfSpoiler = t4.a_2.e(_cursor, "spoiler");
            final int _cursorIndexOfStatus = t4.a_2.e(_cursor, "status");
            // Presized to the cursor's row count, which is at most pageSize.
            final ArrayList<Post> _result = new ArrayList<Post>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Post _item;
                final long _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final String _tmpQuery;
                if (_cursor.isNull(_cursorIndexOfQuery)) {
                    _tmpQuery = null;
                } else {
                    _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
                }
                final int _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final int _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                final String _tmpSmallPreview;
                if (_cursor.isNull(_cursorIndexOfSmallPreview)) {
                    _tmpSmallPreview = null;
                } else {
                    _tmpSmallPreview = _cursor.getString(_cursorIndexOfSmallPreview);
                }
                final String _tmpBigPreview;
                if (_cursor.isNull(_cursorIndexOfBigPreview)) {
                    _tmpBigPreview = null;
                } else {
                    _tmpBigPreview = _cursor.getString(_cursorIndexOfBigPreview);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfTags);
                }
                final List<Integer> _tmpTags;
                _tmpTags = tagConverter.fromJsonInts(_tmp);
                final int _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
                final int _tmpErotics = _cursor.getInt(_cursorIndexOfErotics);
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                final String _tmpMd5;
                if (_cursor.isNull(_cursorIndexOfMd5)) {
                    _tmpMd5 = null;
                } else {
                    _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
                }
                final String _tmpMd5Pixels;
                if (_cursor.isNull(_cursorIndexOfMd5Pixels)) {
                    _tmpMd5Pixels = null;
                } else {
                    _tmpMd5Pixels = _cursor.getString(_cursorIndexOfMd5Pixels);
                }
                final String _tmpMediumPreview;
                if (_cursor.isNull(_cursorIndexOfMediumPreview)) {
                    _tmpMediumPreview = null;
                } else {
                    _tmpMediumPreview = _cursor.getString(_cursorIndexOfMediumPreview);
                }
                final String _tmpPubTime;
                if (_cursor.isNull(_cursorIndexOfPubTime)) {
                    _tmpPubTime = null;
                } else {
                    _tmpPubTime = _cursor.getString(_cursorIndexOfPubTime);
                }
                final int _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                final int _tmpScoreNumber = _cursor.getInt(_cursorIndexOfScoreNumber);
                final int _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                final boolean _tmpSpoiler;
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfSpoiler);
                // Nonzero means true, so 1 and 2 both give a spoiler.
                _tmpSpoiler = _tmp_1 != 0;
                final int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                // Built exactly as in getAllByQuery; keep the two in step with each other and with
                // PostPagingSource.d.
                _item = new Post(_tmpUid,_tmpQuery,_tmpIndex,_tmpId,_tmpWidth,_tmpHeight,_tmpSmallPreview,_tmpBigPreview,_tmpTags,_tmpDownloadCount,_tmpErotics,_tmpExt,_tmpMd5,_tmpMd5Pixels,_tmpMediumPreview,_tmpPubTime,_tmpScore,_tmpScoreNumber,_tmpSize,_tmpSpoiler,_tmpStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.f();
        }
    }


    /**
     * Runs no SQL itself: the statement, with the query set at index 1, goes together with the
     * database and the table name posts to a new PostPagingSource, whose d method maps each cursor
     * it is given. The SQL matches getAllByQuery, with no LIMIT in the text.
     */
    @Override
    public PostPagingSource getByQuery(final String query) {
        final String _sql = "SELECT * FROM `posts` WHERE `query` = ? ORDER BY `uid` ASC";
        final s_2 _statement = s_2.a_2.a(_sql, 1);
        if (query == null) {
            _statement.x(1);
        } else {
            _statement.i0(query, 1);
        }
        // Passing this lets the paging source reach tagConverter.
        return new PostPagingSource(this, _statement, database, "posts");
    }

    /**
     * Derives a count from the largest index rather than counting rows: indexes 0 to 19 give MAX
     * 19 and a result of 20, and indexes 0, 5 and 19 give 20 as well, since gaps are not counted.
     * An aggregate without GROUP BY returns one row even when no row matches, and then both MAX
     * and the +1 sum are NULL.
     */
    @Override
    public int countByQuery(final String query) {
        final String _sql = "SELECT MAX(`index`) + 1 FROM `posts` WHERE `query` = ?";
        final s_2 _statement = s_2.a_2.a(_sql, 1);
        if (query == null) {
            _statement.x(1);
        } else {
            _statement.i0(query, 1);
        }
        database.b();
        final Cursor _cursor = z_2.c(database, _statement);
        try {
            final int _result;
            // The else branch returns 0 only when the cursor has no first row.
            if (_cursor.moveToFirst()) {
                // Column 0 is the only column the SQL selects.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.f();
        }
    }
}
