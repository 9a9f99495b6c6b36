/*
 * One-shot events for the checkout screen: show an error, open a given Fragment, go back, or
 * vibrate.
 */
package cyvizo.worker.ui.profile.checkout.models

import androidx.fragment.app.Fragment

sealed class CheckoutSideEffect {
    data class ShowError(val throwable: Throwable) : CheckoutSideEffect()
    data class Navigation(val destination: Fragment) : CheckoutSideEffect()
    data object NavigateBack : CheckoutSideEffect()
    data object Vibrate : CheckoutSideEffect()
}
