/*
 * Reads and writes Detail rows of the `details` table. getById builds one Detail from a cursor row
 * in place. The list reads hand a statement to DetailListCallable or DetailListQuery, which map
 * each row the same way using this object's db and converter. insert, update and clear each place
 * one adapter or statement call after db.c() and before db.o(), with db.j() in a finally block.
 * The adapters and queries stored in the constructor are built once and reused by every call.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.List;

import app.codec.TagListCodec;
import onlymash.flexbooru.ap.data.db.MyDatabase;
import onlymash.flexbooru.ap.data.model.Detail;

public final class DetailDaoImpl implements DetailDao {
    public final m1.n db;
    /**
     * A single instance, reached by DetailListQuery and DetailListCallable through their dao field
     * and used directly by getById.
     */
    public final TagListCodec converter = new TagListCodec(8);
    /**
     * Built once in the constructor with this DAO and the database, and reused by every insert
     * call.
     */
    public final DetailInsertAdapter insertAdapter;
    public final DetailUpdateAdapter updateAdapter;
    /**
     * Holds the DetailDeleteAllQuery, not the DetailDeleteAdapter built at the end of the
     * constructor; clear is its only user in this class.
     */
    public final DetailDeleteAllQuery deleteAdapter;

    public DetailDaoImpl(MyDatabase database) {
        db = database;
        insertAdapter = new DetailInsertAdapter(this, database);
        new DetailDeleteQuery(database);
        updateAdapter = new DetailUpdateAdapter(this, database);
        deleteAdapter = new DetailDeleteAllQuery(database);
        new DetailDeleteAdapter(database);
    }

    /**
     * Takes a statement from deleteAdapter.a() and runs it with s(). In the finally block the same
     * statement is handed back to deleteAdapter.d, after db.j(), so it goes back even when s()
     * throws.
     */
    @Override
    public void clear() {
        db.b();
        s1.f_2 acquire = deleteAdapter.a();
        db.c();
        try {
            acquire.s();
            db.o();
        } finally {
            // Runs whether or not s() threw; when s() throws, db.o() is skipped but db.j() and
            // deleteAdapter.d(acquire) still run, and the exception reaches the caller.
            db.j();
            deleteAdapter.d(acquire);
        }
    }

    /**
     * Builds the statement now but leaves the row reading to DetailListCallable. db.e.b receives
     * the callable together with the table list, and the m1.u_2 it returns is passed straight to
     * the caller.
     */
    @Override
    public m1.u_2 getAll() {
        // Lists `details`, the one table the SQL below reads.
        String[] tableNames = new String[]{"details"};
        // Highest uid first. getAllSource uses the same ORDER BY, so both views list rows in one
        // order.
        m1.s_2 acquire = m1.s_2.a_2.a("SELECT * FROM `details` ORDER BY `uid` DESC", 0);
        // The statement is not released here. DetailListCallable keeps it and calls f() on it only
        // in finalize, so the callable can run the same query more than once.
        return db.e.b(tableNames,
                new DetailListCallable(this, acquire));
    }

    /**
     * Builds a fresh statement on each call, with the same SQL as getAll. It passes that
     * statement, db and the table name to DetailListQuery, whose d(Cursor) turns rows into Detail
     * objects.
     */
    @Override
    public DetailListQuery getAllSource() {
        m1.s_2 l= m1.s_2.a_2.a("SELECT * FROM `details` ORDER BY `uid` DESC", 0);
        return new DetailListQuery(this,l, db, "details");
    }

    /**
     * insertAdapter.g runs between db.c() and db.o(). If g throws, db.o() is skipped, db.j() still
     * runs from the finally block, and the exception reaches the caller.
     */
    @Override
    public void insert(Detail detail) {
        db.b();
        db.c();
        try {
            insertAdapter.g(detail);
            db.o();
        } finally {
            db.j();
        }
    }

    /**
     * Returns the Detail whose `id` column equals the argument, or null when no row matches. It
     * filters on `id`, not on `uid`, which the list queries sort by.
     */
    @Override
    public Detail getById(int id) {
        // The 1 matches the single ? placeholder, and W(1, id) pairs that placeholder with the id
        // widened to long.
        m1.s_2 acquire = m1.s_2.a_2.a("SELECT * FROM `details` WHERE `id` = ?", 1);
        acquire.W(1, (long) id);
        db.b();
        Cursor query = c5.z_2.c(db, acquire);
        try {
            // Each column position is looked up by name once, before any row is read, so the reads
            // below do not depend on the table's column order.
            int columnIndexOrThrow = t4.a_2.e(query, "uid");
            int columnIndexOrThrow2 = t4.a_2.e(query, "id");
            int columnIndexOrThrow3 = t4.a_2.e(query, "big_preview");
            int columnIndexOrThrow4 = t4.a_2.e(query, "color");
            int columnIndexOrThrow5 = t4.a_2.e(query, "download_count");
            int columnIndexOrThrow6 = t4.a_2.e(query, "erotics");
            int columnIndexOrThrow7 = t4.a_2.e(query, "ext");
            int columnIndexOrThrow8 = t4.a_2.e(query, "favorite_folder");
            int columnIndexOrThrow9 = t4.a_2.e(query, "file_url");
            int columnIndexOrThrow10 = t4.a_2.e(query, "height");
            int columnIndexOrThrow11 = t4.a_2.e(query, "is_favorites");
            int columnIndexOrThrow12 = t4.a_2.e(query, "md5");
            int columnIndexOrThrow13 = t4.a_2.e(query, "md5_pixels");
            int columnIndexOrThrow14 = t4.a_2.e(query, "medium_preview");
            int columnIndexOrThrow15 = t4.a_2.e(query, "pubtime");
            int columnIndexOrThrow16 = t4.a_2.e(query, "score");
            int columnIndexOrThrow17 = t4.a_2.e(query, "score_number");
            int columnIndexOrThrow18 = t4.a_2.e(query, "size");
            int columnIndexOrThrow19 = t4.a_2.e(query, "small_preview");
            int columnIndexOrThrow20 = t4.a_2.e(query, "spoiler");
            int columnIndexOrThrow21 = t4.a_2.e(query, "star_it");
            int columnIndexOrThrow22 = t4.a_2.e(query, "status");
            int columnIndexOrThrow23 = t4.a_2.e(query, "tags");
            int columnIndexOrThrow24 = t4.a_2.e(query, "tags_full");
            int columnIndexOrThrow25 = t4.a_2.e(query, "user_avatar");
            int columnIndexOrThrow26 = t4.a_2.e(query, "user_id");
            int columnIndexOrThrow27 = t4.a_2.e(query, "user_name");
            int columnIndexOrThrow28 = t4.a_2.e(query, "width");
            // Stays null unless moveToFirst finds a row; when several rows share the id, only the
            // first row the cursor returns is used.
            Detail detail = null;
            if (query.moveToFirst()) {
                long j = query.getLong(columnIndexOrThrow);
                int i = query.getInt(columnIndexOrThrow2);
                // Text columns are checked with isNull, so a SQL NULL becomes a Java null. The
                // integer columns below are read with getInt without that check.
                String string = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                converter.getClass();
                // The `color` text is decoded as a list of integers. `tags` and `tags_full`
                // further down go through fromJsonStrings and fromJsonTags instead, and each
                // decoder receives null when its column is NULL.
                List fromJsonInts = TagListCodec.fromJsonInts(string2);
                int i2 = query.getInt(columnIndexOrThrow5);
                int i3 = query.getInt(columnIndexOrThrow6);
                String string3 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String string4 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                String string5 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                int i4 = query.getInt(columnIndexOrThrow10);
                // Flags are stored as integers and any nonzero value is true, so 1 and 2 both give
                // true and only 0 gives false; spoiler and star_it follow the same rule.
                boolean z = query.getInt(columnIndexOrThrow11) != 0;
                String string6 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                String string7 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                String string8 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                String string9 = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                int i5 = query.getInt(columnIndexOrThrow16);
                int i6 = query.getInt(columnIndexOrThrow17);
                int i7 = query.getInt(columnIndexOrThrow18);
                String string10 = query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19);
                boolean z2 = query.getInt(columnIndexOrThrow20) != 0;
                boolean z3 = query.getInt(columnIndexOrThrow21) != 0;
                int i8 = query.getInt(columnIndexOrThrow22);
                String string11 = query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23);
                converter.getClass();
                List fromJsonStrings = TagListCodec.fromJsonStrings(string11);
                String string12 = query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24);
                converter.getClass();
                List fromJsonTags = TagListCodec.fromJsonTags(string12);
                String string13 = query.isNull(columnIndexOrThrow25) ? null : query.getString(columnIndexOrThrow25);
                // Arguments are positional and follow the column lookups in order, from uid to
                // width. Neighbours in the int and String runs share a type, so swapping two would
                // still compile and silently put values in the wrong fields.
                detail = new Detail(j,
                        i,
                        string,
                        fromJsonInts,
                        i2,
                        i3,
                        string3,
                        string4,
                        string5,
                        i4,
                        z,
                        string6,
                        string7,
                        string8,
                        string9,
                        i5,
                        i6,
                        i7,
                        string10,
                        z2, z3,
                        i8, fromJsonStrings,
                        fromJsonTags, string13,
                        query.getInt(columnIndexOrThrow26),
                        query.isNull(columnIndexOrThrow27) ? null : query.getString(columnIndexOrThrow27),
                        query.getInt(columnIndexOrThrow28));
            }
            return detail;
        } finally {
            // Runs on every path out of the try, whether a row was found, none was found or a read
            // threw: the cursor is closed first, then acquire.f() is called.
            query.close();
            acquire.f();
        }
    }

    /**
     * Same wrapping as insert, around updateAdapter.f(detail).
     */
    @Override
    public void update(Detail detail) {
        db.b();
        db.c();
        try {
            updateAdapter.f(detail);
            db.o();
        } finally {
            db.j();
        }
    }
}
