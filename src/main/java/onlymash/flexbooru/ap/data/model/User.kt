package onlymash.flexbooru.ap.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A signed-in user, kept in table `users` (uid local). */
@Serializable
data class User(
    @SerialName("uid") val uid: Long = 0,
    @SerialName("user_id") val userId: Int,
    @SerialName("username") val username: String?,
    @SerialName("avatar_url") val avatarUrl: String?,
    @SerialName("token") val token: String?,
    @SerialName("jvwall_block_erotic") val jvwallBlockErotic: Boolean,
    @SerialName("success") val success: Boolean
)
