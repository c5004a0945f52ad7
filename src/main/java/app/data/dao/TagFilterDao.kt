/*
 * Declares adding, removing, listing and clearing all TagFilter entries, where insert returns a
 * Long.
 */
package app.data.dao

import m1.u_2
import onlymash.flexbooru.ap.data.model.TagFilter

interface TagFilterDao {

    fun insert(tagFilter: TagFilter): Long

    fun delete(tagFilter: TagFilter)

    fun getAll(): u_2<Int, TagFilter>

    fun clear()
}
