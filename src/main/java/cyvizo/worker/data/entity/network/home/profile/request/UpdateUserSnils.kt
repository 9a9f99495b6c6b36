/*
 * Single-field body whose JSON key is the property name, snils.
 */
package cyvizo.worker.data.entity.network.home.profile.request

data class UpdateUserSnils(
        val snils: String)
