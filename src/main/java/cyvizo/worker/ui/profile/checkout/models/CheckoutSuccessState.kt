package cyvizo.worker.ui.profile.checkout.models

/**
 * isLoading is true while a rating from the review dialog is being handled.
 */
data class CheckoutSuccessState(
    val isLoading: Boolean = false
)
