/*
 * Holds one citizenship row: displayed name, flag text and a code.
 */
package cyvizo.worker.ui.profile.citizenship.bottomsheet.adapter

data class CitizenshipAdapterModel(
    val name: String,
    val flag: String,
    val code: String,
)
