/*
 * Declares inserting Users and finding or deleting them by Long id.
 */
package app.data.dao

import onlymash.flexbooru.ap.data.model.User

interface UserDao {

    fun insert(user: User): Long

    fun getById(id: Long): User?

    fun deleteById(id: Long)
}
