package onlymash.flexbooru.ap.data.model

import kotlinx.serialization.Serializable

/** One tag of a post's full tag list. */
@Serializable
data class TagsFull(
    val id: Int,
    val name: String,
    val type: Int
)
