/*
 * Adds, removes and lists rows of tags_blacklist. insert and delete each wrap one adapter call
 * between database.c() and database.j(), reaching database.o() only when that call returned
 * without throwing. getAll runs no SQL itself but hands a TagBlacklistCallable, with the table
 * name, to database.e.b.
 */
package app.data.dao;

import m1.n;
import m1.s_2;
import m1.u_2;
import onlymash.flexbooru.ap.data.db.MyDatabase;
import onlymash.flexbooru.ap.data.model.TagBlacklist;

public final class TagBlacklistDaoImpl implements TagBlacklistDao {

    public final n database;
    public final TagBlacklistInsertAdapter insertAdapter;
    public final TagBlacklistDeleteAdapter deleteAdapter;

    public TagBlacklistDaoImpl(final MyDatabase database) {
        super();
        this.database = database;
        this.insertAdapter = new TagBlacklistInsertAdapter(database);
        this.deleteAdapter = new TagBlacklistDeleteAdapter(database);
        new TagBlacklistDeleteQuery(database);
        new TagBlacklistDeleteAllQuery(database);
    }

    /**
     * Returns whatever insertAdapter.h gives back for the tag; if h throws, database.o() is
     * skipped and database.j() still runs.
     */
    @Override
    public final long insert(final TagBlacklist tag) {
        database.b();
        database.c();
        try {
            final long _result = insertAdapter.h(tag);
            database.o();
            return _result;
        } finally {
            database.j();
        }
    }


    /**
     * The row to remove is picked by the tag's uid alone, through deleteAdapter's SQL.
     */
    @Override
    public final void delete(final TagBlacklist tag) {
        database.b();
        database.c();
        try {
            deleteAdapter.f(tag);
            database.o();
        } finally {
            database.j();
        }
    }

    /**
     * Rows come in ascending name order; the SQL has no ? placeholders.
     */
    @Override
    public final u_2 getAll() {
        final String _sql = "SELECT * FROM `tags_blacklist` ORDER BY `name` ASC";
        final s_2 _statement = s_2.a_2.a(_sql, 0);
        return database.e.b(new String[]{"tags_blacklist"}, new TagBlacklistCallable(this, _statement));
    }
}
