package onlymash.flexbooru.ap.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A blacklisted tag, kept in table `tags_blacklist`. */
@Serializable
data class TagBlacklist(
    @SerialName("name") val name: String?,
    @SerialName("uid") val uid: Long = 0
)
