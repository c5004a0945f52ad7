/*
 * Turns every row of a prepared statement into a Detail and returns them as a list;
 * DetailDaoImpl.getAll hands it to the database. The callable holds the statement for its whole
 * life. call() opens a new cursor on it each time and closes that cursor, and the statement is
 * released only in finalize. Rows are decoded with the owning DAO's db and converter, the same way
 * as in DetailDaoImpl.getById and DetailListQuery.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.codec.TagListCodec;
import onlymash.flexbooru.ap.data.model.Detail;

public final class DetailListCallable implements Callable {
    public final DetailDaoImpl dao;
    /**
     * The statement built by getAll. Inside call() a local cursor has the same name, so there
     * `this.query` means the statement and `query` means the cursor.
     */
    public final m1.s_2 query;

    public DetailListCallable(DetailDaoImpl dao, m1.s_2 query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Each call opens its own cursor through c5.z_2.c with the DAO's database, so the method can
     * run repeatedly. An empty result gives an empty list, never null.
     */
    @Override
    public final Object call() throws Exception {
        Cursor query = c5.z_2.c(dao.db, this.query);
        try {
            // Column positions are looked up by name once per call, before the loop, not once per
            // row.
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
            // Sized to the row count up front; for example, 50 matching rows give a list with
            // capacity 50 that the loop fills without growing.
            ArrayList arrayList = new ArrayList(query.getCount());
            // On a fresh cursor the first moveToNext lands on the first row, so the list keeps the
            // SQL order, highest uid first.
            while (query.moveToNext()) {
                long j = query.getLong(columnIndexOrThrow);
                int i = query.getInt(columnIndexOrThrow2);
                String string = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                // `color` holds JSON text decoded to a list of integers; `tags` and `tags_full`
                // use the string and tag decoders further down. Null text is passed straight into
                // the decoder.
                dao.converter.getClass();
                List fromJsonInts = TagListCodec.fromJsonInts(string2);
                int i2 = query.getInt(columnIndexOrThrow5);
                int i3 = query.getInt(columnIndexOrThrow6);
                String string3 = query.isNull(columnIndexOrThrow7)?null:query.getString(columnIndexOrThrow7);
                String string4 = query.isNull(columnIndexOrThrow8) ?null :query.getString(columnIndexOrThrow8);
                String string5 = query.isNull(columnIndexOrThrow9) ?null :query.getString(columnIndexOrThrow9);
                int i4 = query.getInt(columnIndexOrThrow10);
                // Nonzero means true for is_favorites, spoiler and star_it; for example, a stored
                // 1 gives true and 0 gives false.
                boolean z = query.getInt(columnIndexOrThrow11) != 0;
                String string6 = query.isNull(columnIndexOrThrow12)?null:query.getString(columnIndexOrThrow12);
                String string7 = query.isNull(columnIndexOrThrow13)?null:query.getString(columnIndexOrThrow13);
                String string8 = query.isNull(columnIndexOrThrow14)?null:query.getString(columnIndexOrThrow14);
                String string9 = query.isNull(columnIndexOrThrow15)?null:query.getString(columnIndexOrThrow15);
                int i5 = query.getInt(columnIndexOrThrow16);
                int i6 = query.getInt(columnIndexOrThrow17);
                int i7 = query.getInt(columnIndexOrThrow18);
                String string10 = query.isNull(columnIndexOrThrow19)?null:query.getString(columnIndexOrThrow19);
                boolean z2 = query.getInt(columnIndexOrThrow20) != 0;
                boolean z3 = query.getInt(columnIndexOrThrow21) != 0;
                int i8 = query.getInt(columnIndexOrThrow22);
                String string11 = query.isNull(columnIndexOrThrow23)?null:query.getString(columnIndexOrThrow23);
                dao.converter.getClass();
                List fromJsonStrings = TagListCodec.fromJsonStrings(string11);
                String string12 = query.isNull(columnIndexOrThrow24)?null:query.getString(columnIndexOrThrow24);
                dao.converter.getClass();
                List fromJsonTags = TagListCodec.fromJsonTags(string12);
                String string13 = query.isNull(columnIndexOrThrow25)?null:query.getString(columnIndexOrThrow25);
                // Constructor arguments are positional and must keep the order of the column
                // lookups above. If a row fails to decode, call() throws, the partial list is
                // discarded, and the finally block still closes the cursor.
                arrayList.add(new Detail(j, i, string, fromJsonInts, i2, i3, string3, string4, string5, i4, z, string6, string7, string8, string9, i5, i6, i7, string10, z2, z3, i8, fromJsonStrings, fromJsonTags, string13, query.getInt(columnIndexOrThrow26), query.isNull(columnIndexOrThrow27)?null:query.getString(columnIndexOrThrow27), query.getInt(columnIndexOrThrow28)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * The statement is released here rather than at the end of call(), because every call reuses
     * the same statement.
     */
    @Override
    public final void finalize() {
        query.f();
    }
}
