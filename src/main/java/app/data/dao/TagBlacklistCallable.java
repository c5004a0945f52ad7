/*
 * Reads every row of a stored statement into TagBlacklist objects each time call() runs;
 * TagBlacklistDaoImpl.getAll builds one with its sorted SELECT. Each call opens and closes its own
 * cursor, while roomQuery.f() is left to finalize.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import c5.z_2;
import m1.s_2;
import onlymash.flexbooru.ap.data.model.TagBlacklist;

public final class TagBlacklistCallable
        implements Callable<List<TagBlacklist>> {

    public final s_2 roomQuery;
    public final TagBlacklistDaoImpl dao;

    public TagBlacklistCallable(TagBlacklistDaoImpl dao, s_2 sourceQuery) {
        this.dao = dao;
        this.roomQuery = sourceQuery;
    }

    @Override
    public List<TagBlacklist> call()
            throws Exception {
        // A new cursor per call, from z_2.c with the dao's database and the stored statement.
        final Cursor cursor = z_2.c(dao.database, roomQuery);
        try {
            final int cursorIndexOfUid = t4.a_2.e(cursor, "uid");
            final int cursorIndexOfName = t4.a_2.e(cursor, "name");
            final List<TagBlacklist> items = new ArrayList<TagBlacklist>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long _tmpUid = cursor.getLong(cursorIndexOfUid);
                final String _tmpName;
                // A NULL name reaches TagBlacklist as null.
                if (cursor.isNull(cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getString(cursorIndexOfName);
                }
                // TagBlacklist takes the name first and the uid second, the reverse of the column
                // order read above.
                final TagBlacklist _item = new TagBlacklist(_tmpName, _tmpUid);
                items.add(_item);
            }
            return items;
        } finally {
            // Closes the cursor even when the mapping throws.
            cursor.close();
        }
    }

    /**
     * The JVM calls finalize at most once, when it collects this object; call() itself never calls
     * f on roomQuery.
     */
    @Override
    public final void finalize() {
        roomQuery.f();
    }
}
