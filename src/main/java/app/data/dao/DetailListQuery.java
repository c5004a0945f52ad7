/*
 * Maps cursor rows of the `details` table to Detail objects for DetailDaoImpl.getAllSource. The
 * constructor passes the statement, database and table names up to the o1.d_2 base, and the class
 * does no other work there. Its own work is d(Cursor), which builds the list. JSON columns are
 * decoded through static TagListCodec methods alongside the owning DAO's converter, so rows come
 * out as they do in DetailListCallable and getById.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.codec.TagListCodec;
import onlymash.flexbooru.ap.data.model.Detail;

public final class DetailListQuery extends o1.d_2<Detail> {
    /**
     * The DAO whose converter field is touched for each decoded JSON column.
     */
    public final DetailDaoImpl dao;

    /**
     * tables is varargs; getAllSource passes the single name `details`.
     */
    public DetailListQuery(DetailDaoImpl dao,
                           m1.s_2 sQLiteQuery,
                           m1.n db,
                           String... tables) {
        super(sQLiteQuery, db, tables);
        this.dao = dao;
    }

    /**
     * Reads each remaining row of the given cursor and returns the rows in cursor order; an empty
     * cursor gives an empty list. The cursor is neither opened nor closed here, so the caller
     * keeps ownership of it.
     */
    @Override
    public final ArrayList d(Cursor cursor) {
        // Column positions come from names and are looked up once per cursor, before the loop.
        int columnIndexOrThrow = t4.a_2.e(cursor, "uid");
        int columnIndexOrThrow2 = t4.a_2.e(cursor, "id");
        int columnIndexOrThrow3 = t4.a_2.e(cursor, "big_preview");
        int columnIndexOrThrow4 = t4.a_2.e(cursor, "color");
        int columnIndexOrThrow5 = t4.a_2.e(cursor, "download_count");
        int columnIndexOrThrow6 = t4.a_2.e(cursor, "erotics");
        int columnIndexOrThrow7 = t4.a_2.e(cursor, "ext");
        int columnIndexOrThrow8 = t4.a_2.e(cursor, "favorite_folder");
        int columnIndexOrThrow9 = t4.a_2.e(cursor, "file_url");
        int columnIndexOrThrow10 = t4.a_2.e(cursor, "height");
        int columnIndexOrThrow11 = t4.a_2.e(cursor, "is_favorites");
        int columnIndexOrThrow12 = t4.a_2.e(cursor, "md5");
        int columnIndexOrThrow13 = t4.a_2.e(cursor, "md5_pixels");
        int columnIndexOrThrow14 = t4.a_2.e(cursor, "medium_preview");
        int columnIndexOrThrow15 = t4.a_2.e(cursor, "pubtime");
        int columnIndexOrThrow16 = t4.a_2.e(cursor, "score");
        int columnIndexOrThrow17 = t4.a_2.e(cursor, "score_number");
        int columnIndexOrThrow18 = t4.a_2.e(cursor, "size");
        int columnIndexOrThrow19 = t4.a_2.e(cursor, "small_preview");
        int columnIndexOrThrow20 = t4.a_2.e(cursor, "spoiler");
        int columnIndexOrThrow21 = t4.a_2.e(cursor, "star_it");
        int columnIndexOrThrow22 = t4.a_2.e(cursor, "status");
        int columnIndexOrThrow23 = t4.a_2.e(cursor, "tags");
        int columnIndexOrThrow24 = t4.a_2.e(cursor, "tags_full");
        int columnIndexOrThrow25 = t4.a_2.e(cursor, "user_avatar");
        int columnIndexOrThrow26 = t4.a_2.e(cursor, "user_id");
        int columnIndexOrThrow27 = t4.a_2.e(cursor, "user_name");
        int columnIndexOrThrow28 = t4.a_2.e(cursor, "width");
        // Initial capacity equals getCount(), the number of rows the cursor holds.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        // moveToNext advances from the cursor's current position, so rows a cursor had already
        // moved past would be left out of the list.
        while (cursor.moveToNext()) {
            long j = cursor.getLong(columnIndexOrThrow);
            int i = cursor.getInt(columnIndexOrThrow2);
            String string = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
            String string2 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
            dao.converter.getClass();
            List fromJsonInts = TagListCodec.fromJsonInts(string2);
            int i2 = cursor.getInt(columnIndexOrThrow5);
            int i3 = cursor.getInt(columnIndexOrThrow6);
            String string3 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
            String string4 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
            String string5 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
            int i4 = cursor.getInt(columnIndexOrThrow10);
            // Integer flag columns become booleans by comparison with zero, for example 0 to false
            // and 3 to true.
            boolean z = cursor.getInt(columnIndexOrThrow11) != 0;
            String string6 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
            String string7 = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
            String string8 = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
            String string9 = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
            int i5 = cursor.getInt(columnIndexOrThrow16);
            int i6 = cursor.getInt(columnIndexOrThrow17);
            int i7 = cursor.getInt(columnIndexOrThrow18);
            String string10 = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
            boolean z2 = cursor.getInt(columnIndexOrThrow20) != 0;
            boolean z3 = cursor.getInt(columnIndexOrThrow21) != 0;
            int i8 = cursor.getInt(columnIndexOrThrow22);
            String string11 = cursor.isNull(columnIndexOrThrow23) ? null : cursor.getString(columnIndexOrThrow23);
            dao.converter.getClass();
            List fromJsonStrings = TagListCodec.fromJsonStrings(string11);
            String string12 = cursor.isNull(columnIndexOrThrow24) ? null : cursor.getString(columnIndexOrThrow24);
            dao.converter.getClass();
            // `color`, `tags` and `tags_full` each use a different decoder: fromJsonInts,
            // fromJsonStrings and fromJsonTags.
            List fromJsonTags = TagListCodec.fromJsonTags(string12);
            String string13 = cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25);
            // user_id, user_name and width are read inline as the last three arguments. The
            // argument order mirrors the lookups above, and neighbours of the same type would swap
            // silently if reordered.
            arrayList.add(new Detail(j, i, string, fromJsonInts, i2, i3, string3, string4, string5, i4, z, string6, string7, string8, string9, i5, i6, i7, string10, z2, z3, i8, fromJsonStrings, fromJsonTags, string13, cursor.getInt(columnIndexOrThrow26), cursor.isNull(columnIndexOrThrow27) ? null : cursor.getString(columnIndexOrThrow27), cursor.getInt(columnIndexOrThrow28)));
        }
        return arrayList;
    }
}
