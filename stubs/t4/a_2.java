package t4;

import android.database.Cursor;

/** Stand-in for the database library's runtime: cursor helpers. */
public final class a_2 {
    /** The index of the named column; throws when the cursor has none. */
    public static int e(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
