/*
 * Holds the states of the mobile-services check; the checker itself writes only GMS or UNKNOWN.
 */
package cyvizo.worker.utils

enum class MobileServicesState {
    WAITING, GMS, UNKNOWN
}
