/*
 * Declares storage of Posts, with reads, counts and deletes selected by a query string, including
 * paged reads.
 */
package app.data.dao

import onlymash.flexbooru.ap.data.model.Post

interface PostDao {

    fun insertAll(posts: List<Post>)

    fun getPage(query: String, page: Int): ArrayList<Post>

    fun getByQuery(query: String): PostPagingSource

    fun deleteByQuery(query: String)

    fun clear()

    fun countByQuery(query: String): Int

    fun getAllByQuery(query: String): ArrayList<Post>
}
