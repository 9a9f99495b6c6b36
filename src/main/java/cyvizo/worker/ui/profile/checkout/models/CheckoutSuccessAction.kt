package cyvizo.worker.ui.profile.checkout.models

/**
 * What the checkout success screen reports to its view model.
 */
sealed class CheckoutSuccessAction {
    data object BackButtonPressed : CheckoutSuccessAction()
    data object TgButtonPressed : CheckoutSuccessAction()
    data object VkButtonPressed : CheckoutSuccessAction()

    /**
     * The stars given in the review dialog and its text; the dialog hands no text (null) when the
     * field is left empty.
     */
    data class ReviewSelected(val rating: Int, val review: String?) : CheckoutSuccessAction()

    /** The Play in-app review could not be requested. */
    data object InAppReviewFailed : CheckoutSuccessAction()
}
