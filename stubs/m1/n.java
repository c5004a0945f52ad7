package m1;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the database library's runtime: the database base class (main-thread check,
 * transactions, statements, queries) over android.database.sqlite, with its invalidation tracker
 * in field e. A subclass creates its tables in createAllTables.
 */
public abstract class n {
    public final InvalidationTracker e = new InvalidationTracker();
    private final SQLiteOpenHelper helper;

    protected n(Context context, String name) {
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createAllTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    protected abstract void createAllTables(SQLiteDatabase db);

    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    /** Asserts that the caller is not on the main thread. */
    public void b() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** Begins a transaction. */
    public void c() {
        db().beginTransaction();
    }

    /** Marks the transaction successful. */
    public void o() {
        db().setTransactionSuccessful();
    }

    /** Ends the transaction; once none is left, observers of the written tables hear of it. */
    public void j() {
        db().endTransaction();
        if (!db().inTransaction()) e.flush();
    }

    public SQLiteStatement compileStatement(String sql) {
        return db().compileStatement(sql);
    }

    /** Runs the query with its values bound by type. */
    public Cursor query(s_2 query) {
        return db().rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }

    /** Notes a write to the table; outside a transaction its observers hear of it at once. */
    public void written(String table) {
        e.written.add(table);
        if (!db().inTransaction()) e.flush();
    }

    /** Tells the observers of a table that it was written. */
    public static final class InvalidationTracker {
        private final Map<Runnable, Set<String>> observers = new ConcurrentHashMap<>();
        final Set<String> written = ConcurrentHashMap.newKeySet();

        /** An observable list given by the callable, run again after a write to one of the tables. */
        public <K, V> u_2<K, V> b(String[] tables, Callable<? extends List<V>> callable) {
            return new u_2<>(this, tables, callable);
        }

        public void addObserver(String[] tables, Runnable observer) {
            observers.put(observer, new HashSet<>(Arrays.asList(tables)));
        }

        public void removeObserver(Runnable observer) {
            observers.remove(observer);
        }

        void flush() {
            Set<String> tables = new HashSet<>(written);
            written.removeAll(tables);
            if (tables.isEmpty()) return;
            for (Map.Entry<Runnable, Set<String>> entry : observers.entrySet()) {
                if (!java.util.Collections.disjoint(entry.getValue(), tables)) entry.getKey().run();
            }
        }
    }
}
