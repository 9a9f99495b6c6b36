/*
 * One-shot navigation events: going back, or opening a given Fragment.
 */
package cyvizo.worker.ui.schedule.qr

import androidx.fragment.app.Fragment

sealed class QrCodeSideEffect {
    data object NavigateBack : QrCodeSideEffect()
    data class Navigation(val destination: Fragment) : QrCodeSideEffect()
}
