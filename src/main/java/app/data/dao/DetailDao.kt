/*
 * Declares writing, clearing and reading Detail records, singly by nullable Int-id lookup or all
 * together.
 */
package app.data.dao

import m1.u_2
import onlymash.flexbooru.ap.data.model.Detail

typealias DetailSource = DetailListQuery

interface DetailDao {

    fun insert(detail: Detail)

    fun update(detail: Detail)

    fun clear()

    fun getById(id: Int): Detail?

    fun getAll(): u_2<Int, Detail>

    fun getAllSource(): DetailSource

}
