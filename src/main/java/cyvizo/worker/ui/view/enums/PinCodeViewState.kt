/*
 * Lists three states, EMPTY, FILLED and INVALID, for a PIN code view.
 */
package cyvizo.worker.ui.view.enums

enum class PinCodeViewState {
    EMPTY,
    FILLED,
    INVALID
}
