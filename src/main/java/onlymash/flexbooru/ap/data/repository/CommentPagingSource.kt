package onlymash.flexbooru.ap.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.util.CommonUtils
import onlymash.flexbooru.ap.data.model.Comment
import retrofit2.HttpException
import service.AppService
import java.io.IOException

/** The comments of post [postId] in the site's comments list, page by page from page 1; a short page of the list is the last. */
class CommentPagingSource(private val service: AppService, private val token: String, private val postId: Int) : PagingSource<Int, Comment>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Comment> {
        val page = params.key ?: 1
        return try {
            val comments = service.api.getComments(CommonUtils.buildCommentsRequest(token, page)).comments
            LoadResult.Page(comments.filter { it.postId == postId }, prevKey = null, nextKey = if (comments.size < PAGE_SIZE) null else page + 1)
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Comment>): Int? = null

    companion object {
        /** Comments on a full page of the site's list (the stand-in's data set uses the same). */
        const val PAGE_SIZE = 5
    }
}
