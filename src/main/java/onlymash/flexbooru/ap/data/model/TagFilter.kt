package onlymash.flexbooru.ap.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A filter tag, kept in table `tags_filter`. */
@Serializable
data class TagFilter(
    @SerialName("name") val name: String?,
    @SerialName("uid") val uid: Long = 0
)
