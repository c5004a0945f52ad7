package onlymash.flexbooru.ap.data.model

import kotlinx.serialization.Serializable

/** One page of the site's posts list. */
@Serializable
data class PostResponse(val posts: List<Post>)
