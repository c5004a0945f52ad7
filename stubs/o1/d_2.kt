package o1

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import c5.z_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import m1.n
import m1.s_2

/**
 * Stand-in for the database library's runtime: a paging source over a query. It loads pages by
 * LIMIT and OFFSET (the key is the offset), maps rows with d(cursor), and is invalidated by a write
 * to one of its tables.
 */
abstract class d_2<T : Any>(private val query: s_2, private val db: n, vararg tables: String) :
    PagingSource<Int, T>() {

    private val observer = Runnable { invalidate() }

    init {
        db.e.addObserver(arrayOf(*tables), observer)
        registerInvalidatedCallback { db.e.removeObserver(observer) }
    }

    protected abstract fun d(cursor: Cursor): List<T>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> = withContext(Dispatchers.IO) {
        val count = z_2.c(db, wrap("SELECT COUNT(*) FROM ( ${query.sql} )")).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        val key = params.key ?: 0
        val limit = if (params is LoadParams.Prepend) minOf(key, params.loadSize) else params.loadSize
        val offset = when (params) {
            is LoadParams.Prepend -> maxOf(0, key - params.loadSize)
            is LoadParams.Append -> key
            is LoadParams.Refresh -> if (key >= count) maxOf(0, count - params.loadSize) else key
        }
        val page = wrap("SELECT * FROM ( ${query.sql} ) LIMIT ? OFFSET ?", 2)
        page.W(query.args.size + 1, limit.toLong())
        page.W(query.args.size + 2, offset.toLong())
        val data = z_2.c(db, page).use { d(it) }
        val next = offset + data.size
        LoadResult.Page(data, if (offset <= 0) null else offset, if (next >= count) null else next, offset, maxOf(0, count - next))
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    /** The query's SQL inside [sql], with its values and [extra] more places. */
    private fun wrap(sql: String, extra: Int = 0): s_2 =
        s_2.a_2.a(sql, query.args.size + extra).also { query.args.copyInto(it.args) }
}
