package cyvizo.worker.ui.profile.checkout.models

import android.content.Intent
import androidx.fragment.app.Fragment

sealed class CheckoutSuccessSideEffect {
    data class ShowError(val throwable: Throwable) : CheckoutSuccessSideEffect()
    data object ShowReviewDialog : CheckoutSuccessSideEffect()
    data object ShowInAppReview : CheckoutSuccessSideEffect()
    data object ShowSuccessDialog : CheckoutSuccessSideEffect()
    data object GoToMarket : CheckoutSuccessSideEffect()

    /**
     * Pops the stack back to the screen of this class.
     */
    data class NavigateBack(val destination: Class<out Fragment>) : CheckoutSuccessSideEffect()

    data class OpenActivity(val intent: Intent) : CheckoutSuccessSideEffect()
}
