package onlymash.flexbooru.ap.data.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.data.dao.PostDao
import app.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import onlymash.flexbooru.ap.data.db.MyDatabase
import onlymash.flexbooru.ap.data.model.Post
import retrofit2.HttpException
import search.Search
import service.AppService
import java.io.IOException

/**
 * Fills the posts cache of a search for PostDao.getByQuery: a refresh replaces the query's rows
 * with the first page, an append adds the next page. Rows carry the query and their index.
 */
@OptIn(ExperimentalPagingApi::class)
class PostRemoteMediator(
    private val search: Search,
    private val db: MyDatabase,
    private val postDao: PostDao,
    private val service: AppService
) : RemoteMediator<Int, Post>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Post>): MediatorResult {
        if (loadType == LoadType.PREPEND) return MediatorResult.Success(endOfPaginationReached = true)
        val query = search.query
        return try {
            // The next index is the number of rows stored, so it also gives the page to fetch.
            val index = if (loadType == LoadType.REFRESH) 0 else withContext(Dispatchers.IO) { postDao.countByQuery(query) }
            val posts = service.api.getPosts(CommonUtils.buildPicturesRequest(search, index / search.limit)).posts
            withContext(Dispatchers.IO) {
                db.c()
                try {
                    if (loadType == LoadType.REFRESH) postDao.deleteByQuery(query)
                    postDao.insertAll(posts.mapIndexed { i, post -> post.copy(query = query, index = index + i) })
                    db.o()
                } finally {
                    db.j()
                }
            }
            MediatorResult.Success(endOfPaginationReached = posts.size < search.limit)
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
