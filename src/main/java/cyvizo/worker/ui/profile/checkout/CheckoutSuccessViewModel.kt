/*
 * Runs the screen shown after a successful checkout. On creation it waits at least a fixed pause,
 * then offers either the in-app review flow or a review dialog, depending on finished jobs.
 * uiAction is the single entry point: it sends each action to a private Orbit intent, which posts
 * side effects for navigation, links, the store or errors. Failures reach handleError as a
 * ShowError side effect. While a review is handled, the state's first field is true.
 */
package cyvizo.worker.ui.profile.checkout

import android.content.Intent
import android.net.Uri

import kotlinx.coroutines.delay

import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.domain.repository.IJobRepository
import cyvizo.worker.domain.usecase.FinishedJobsUseCase
import cyvizo.worker.ui.profile.checkout.models.CheckoutSuccessAction
import cyvizo.worker.ui.profile.checkout.models.CheckoutSuccessSideEffect
import cyvizo.worker.ui.profile.checkout.models.CheckoutSuccessState
import cyvizo.worker.ui.profile.transfer.list.TransferListFragment
import cyvizo.worker.ui.schedule.states.review.ReviewType
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel

class CheckoutSuccessViewModel(
    private val jobRepository: IJobRepository,
    private val finishedJobsUseCase: FinishedJobsUseCase
): BaseOrbitCatchableViewModel<CheckoutSuccessState, CheckoutSuccessSideEffect>(CheckoutSuccessState()) {

    /**
     * A rating of 4 or more sends the user to the store instead of posting the review.
     */
    private val minPositiveRating = 4
    /**
     * Threshold passed to countNotLessThan when choosing the in-app review.
     */
    private val countForInAppReview = 6
    /**
     * Minimum time in milliseconds from start until a review prompt is posted.
     */
    private val delayInMillis = 2000

    init {
        // Runs once per view model, so the review prompt is scheduled only on creation.
        initAction()
    }

    fun uiAction(action: CheckoutSuccessAction) {
        when(action) {
            is CheckoutSuccessAction.BackButtonPressed -> backButtonPressed()
            is CheckoutSuccessAction.TgButtonPressed -> tgButtonPressed()
            is CheckoutSuccessAction.VkButtonPressed -> vkButtonPressed()
            is CheckoutSuccessAction.ReviewSelected -> reviewSelected(action.rating, action.review.orEmpty())
            is CheckoutSuccessAction.InAppReviewFailed -> inAppReviewFailed()
        }
    }

    override fun handleError(throwable: Throwable) {
        intent {
            postSideEffect(CheckoutSuccessSideEffect.ShowError(throwable))
        }
    }

    private fun backButtonPressed() = intent {
        postSideEffect(
            CheckoutSuccessSideEffect.NavigateBack(TransferListFragment::class.java)
        )
    }

    private fun initAction() = intent {
        val startTime = System.currentTimeMillis()

        // If countNotLessThan(6) returns true, the in-app review is chosen; otherwise the review
        // dialog is.
        val reviewType = if (finishedJobsUseCase.countNotLessThan(countForInAppReview)) {
            ReviewType.IN_APP_REVIEW
        } else {
            ReviewType.REVIEW_SCREEN
        }

        val endTime = System.currentTimeMillis()

        // wait for the rest of delayInMillis if the check finished sooner
        if (delayInMillis > endTime - startTime) {
            // Example: a check taking 300 ms gives a delay of 1700 ms, so the prompt comes about
            // 2000 ms after start; a check of 2000 ms or more adds no delay.
            delay(delayInMillis - (endTime - startTime))
        }

        when (reviewType) {
            ReviewType.IN_APP_REVIEW -> {
                postSideEffect(CheckoutSuccessSideEffect.ShowInAppReview)
            }

            ReviewType.REVIEW_SCREEN -> {
                postSideEffect(CheckoutSuccessSideEffect.ShowReviewDialog)
            }
        }

    }

    /**
     * Falls back to the review dialog when the in-app flow reports failure.
     */
    private fun inAppReviewFailed() = intent {
        postSideEffect(CheckoutSuccessSideEffect.ShowReviewDialog)
    }

    private fun reviewSelected(rating: Int, review: String) = intent {
        // If sendAppReview throws, the clearing reduce below is never reached and the flag stays
        // true.
        reduce { state.copy(true) }

        // Example: rating 5 posts GoToMarket and sends nothing; rating 3 sends the review, then
        // shows the success dialog.
        if (rating >= minPositiveRating) {
            postSideEffect(CheckoutSuccessSideEffect.GoToMarket)
        } else {
            jobRepository.sendAppReview(rating, review)
            postSideEffect(CheckoutSuccessSideEffect.ShowSuccessDialog)
        }

        reduce { state.copy(false) }
    }

    private fun tgButtonPressed() = intent {
        val telegramBot = UrlProvider.telegramBotUrl
        // The view only starts this ACTION_VIEW intent when it receives OpenActivity.
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(telegramBot)

        postSideEffect(CheckoutSuccessSideEffect.OpenActivity(browserIntent))
    }

    private fun vkButtonPressed() = intent {
        // Same flow as tgButtonPressed, with the support link instead.
        val vkGroup = UrlProvider.supportVKLink
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(vkGroup)

        postSideEffect(CheckoutSuccessSideEffect.OpenActivity(browserIntent))
    }
}
