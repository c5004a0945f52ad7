package onlymash.flexbooru.ap.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A comment as the comments list shows it. */
@Serializable
data class Comment(
    val id: Int,
    @SerialName("post_id") val postId: Int,
    @SerialName("user_name") val userName: String,
    @SerialName("user_avatar") val userAvatar: String,
    val text: String,
    val datetime: String
)

/** One page of the site's comments list. */
@Serializable
data class CommentResponse(val comments: List<Comment>)
