/*
 * Implements TagFilterDao over one database. insert and delete run their adapter in a transaction.
 * clear runs the delete-all statement. getAll builds a SELECT sorted by name and hands it,
 * together with a TagFilterCallable, to database.e under the table name tags_filter. Each write
 * calls b, then c, runs its step, calls o only when the step succeeded, and calls j in finally, so
 * o is skipped when the step throws.
 */
package app.data.dao;

import m1.n;
import m1.s_2;
import m1.u_2;
import onlymash.flexbooru.ap.data.db.MyDatabase;
import onlymash.flexbooru.ap.data.model.TagFilter;
import s1.f_2;

/**
 * DAO for `tags_filter`. Writes run inside a transaction, and reads go through database.e keyed
 * by the table name.
 */
public final class TagFilterDaoImpl implements TagFilterDao {

    public final n database;
    public final TagFilterInsertAdapter insertAdapter;
    public final TagFilterDeleteAdapter deleteAdapter;
    public final TagFilterDeleteAllQuery deleteAllAdapter;

    public TagFilterDaoImpl(final MyDatabase database) {
        super();
        this.database = database;
        this.insertAdapter = new TagFilterInsertAdapter(database);
        this.deleteAdapter = new TagFilterDeleteAdapter(database);
        new TagFilterDeleteQuery(database);
        this.deleteAllAdapter = new TagFilterDeleteAllQuery(database);
    }

    @Override
    public final long insert(final TagFilter tag) {
        database.b();
        database.c();
        try {
            // The result of h is returned as the insert's result.
            final long _result = insertAdapter.h(tag);
            database.o();
            return _result;
        } finally {
            database.j();
        }
    }

    @Override
    public final void delete(final TagFilter tag) {
        database.b();
        database.c();
        try {
            deleteAdapter.f(tag);
            database.o();
        } finally {
            database.j();
        }
    }

    @Override
    public final u_2 getAll() {
        final String _sql = "SELECT * FROM `tags_filter` ORDER BY `name` ASC";
        // The second argument 0 matches the SQL having no placeholders.
        final s_2 _statement = s_2.a_2.a(_sql, 0);
        return database.e.b(new String[]{"tags_filter"}, new TagFilterCallable(this, _statement));
    }

    @Override
    public final void clear() {
        database.b();
        // The statement is taken before the transaction opens, and it is handed back through d
        // after j, even when s throws.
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
}
