/*
 * Three fixed states with no data or behaviour of their own.
 */
package cyvizo.worker.ui.profile.payments.models

enum class BanksAvailableState(){
    ACTIVE, INACTIVE, GONE
}
