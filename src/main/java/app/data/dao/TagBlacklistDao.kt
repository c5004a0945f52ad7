/*
 * Declares adding, removing and listing TagBlacklist entries, where insert hands back a Long.
 */
package app.data.dao

import m1.u_2
import onlymash.flexbooru.ap.data.model.TagBlacklist

interface TagBlacklistDao {

    fun insert(tagBlacklist: TagBlacklist): Long

    fun delete(tagBlacklist: TagBlacklist)

    fun getAll(): u_2<Int, TagBlacklist>
}
