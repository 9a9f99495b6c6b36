/*
 * Holds home screen state; its only field defaults to zero.
 */
package cyvizo.worker.ui.home.models

data class HomeState(
    val mock: Int = 0
)
