/*
 * Value naming which flow, document or onboarding, has finished.
 */
package cyvizo.worker.ui.home

data class TriggerComplete(val type: Type) {
    enum class Type {
        DOC, ONBOARDING
    }
}
