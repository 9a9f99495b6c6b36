/*
 * A dialog that lets the user rate a job with stars and a written review. It sends every input to
 * SendJobReviewViewModel as an intent and redraws its views from each state the view model emits.
 * The job id and an optional existing ReviewModel travel in the arguments set by newInstance. They
 * are read back only when the view model is first created, so the fragment has to be built through
 * newInstance or given arguments under the same keys. The NavigateBack side effect publishes
 * whether the review was sent and then pops this fragment.
 */
package cyvizo.worker.ui.schedule.states.review

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentSendReviewBinding
import cyvizo.worker.domain.models.schedule.ReviewModel
import cyvizo.worker.ui.base.BaseDialogFragment
import cyvizo.worker.ui.common.models.toPlaneString
import cyvizo.worker.ui.schedule.states.review.models.SendJobReviewIntent
import cyvizo.worker.ui.schedule.states.review.models.SendJobReviewSideEffect
import cyvizo.worker.ui.schedule.states.review.models.SendJobReviewState
import cyvizo.worker.ui.view.RatingBarView
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.viewmodel.observe

class SendJobReviewFragment : BaseDialogFragment(R.layout.fragment_send_review) {
  companion object {
    /**
     * A listener registered for this request key receives a bundle holding the isReviewSent
     * Boolean under FRAGMENT_SEND_REVIEW_RESULT_BUNDLE_KEY.
     */
    const val FRAGMENT_SEND_REVIEW_RESULT_KEY = "send_review_fragment"
    const val FRAGMENT_SEND_REVIEW_RESULT_BUNDLE_KEY = "FRAGMENT_SEND_REVIEW_RESULT_KEY"

    private const val KEY_ARG_JOB_ID = "key_arg_job_id"
    private const val KEY_ARG_REVIEW = "key_arg_review"

    private fun getJobIdFromArgs(args: Bundle): String {
      // A missing id becomes an empty string instead of null, so the view model always gets a
      // non-null String.
      return args.getString(KEY_ARG_JOB_ID).orEmpty()
    }

    private fun getReviewFromArgs(args: Bundle): ReviewModel? {
      // Returns null when newInstance was given no review, and the view model receives that null
      // as its second parameter.
      return args.getParcelableModel(KEY_ARG_REVIEW, ReviewModel::class.java)
    }

    fun newInstance(
        jobId: String,
        reviewModel: ReviewModel?,
    ): SendJobReviewFragment {
      return SendJobReviewFragment().apply {
        arguments =
            Bundle().apply {
              putString(KEY_ARG_JOB_ID, jobId)
              putParcelable(KEY_ARG_REVIEW, reviewModel)
            }
      }
    }
  }

  private lateinit var binding: FragmentSendReviewBinding

  /**
   * The lambda runs lazily on the first access to viewModel, so requireArguments throws if the
   * fragment was created without arguments.
   */
  private val viewModel: SendJobReviewViewModel by viewModel {
    parametersOf(
        getJobIdFromArgs(requireArguments()),
        getReviewFromArgs(requireArguments()),
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = FragmentSendReviewBinding.bind(view)

    // Collection is tied to viewLifecycleOwner, so handleState and handleSideEffect stop running
    // once the view is destroyed and never touch a stale binding.
    viewModel.observe(
        viewLifecycleOwner,
        state = ::handleState,
        sideEffect = ::handleSideEffect,
    )

    binding.btnSentReview.setSingleClickListener {
      viewModel.uiAction(SendJobReviewIntent.SendBtnPressed)
    }
    binding.edtReasonOfDelayedJob.addTextChangedListener(
        object : TextWatcher {
          override fun beforeTextChanged(
              s: CharSequence?,
              start: Int,
              count: Int,
              after: Int,
          ) {}

          override fun onTextChanged(
              s: CharSequence?,
              start: Int,
              before: Int,
              count: Int,
          ) {}

          // This fires for the user's typing and also for the setText call in handleState; both
          // cases send the full current text.
          override fun afterTextChanged(s: Editable?) {
            viewModel.uiAction(
                SendJobReviewIntent.ReviewWritten(
                    s.toString(),
                ),
            )
          }
        },
    )
    // Scroll to the bottom shortly after the input gains focus
    binding.edtReasonOfDelayedJob.setOnFocusChangeListener { _, hasFocus ->
      if (hasFocus) {
        binding.scrollView.postDelayed(
            {
              // smoothScrollTo clamps the target to the scrollable range, so passing the view's
              // height lands at the bottom even when the content is shorter than that.
              binding.scrollView.smoothScrollTo(0, binding.scrollView.height)
            },
            500,
        )
      }
    }
    binding.sendReviewToolbar.setBackClickListener {
      viewModel.uiAction(SendJobReviewIntent.BackBtnPressed)
    }

    binding.reviewRatingBar.setOnRatingListener(
        object : RatingBarView.OnRatingListener {
          override fun onRating(ratingScore: Int) {
            viewModel.uiAction(
                SendJobReviewIntent.RatingPressed(
                    ratingScore,
                ),
            )
          }
        },
    )
  }

  /**
   * Every state emission rewrites all of these views. The input text is rewritten only while the
   * input is not focused and its text differs from the state.
   */
  private fun handleState(state: SendJobReviewState): FragmentSendReviewBinding =
      binding.apply {
        // Skipping while focused keeps a state that lags behind typing from overwriting the user's
        // text. The equality check stops setText from re-firing afterTextChanged with the same
        // text again and again.
        if (!edtReasonOfDelayedJob.hasFocus() &&
            edtReasonOfDelayedJob.text?.toString() != state.reviewText) {
          edtReasonOfDelayedJob.setText(state.reviewText)
          // setText moves the cursor to the start, so it is put back after the last character; an
          // empty text gives position 0.
          edtReasonOfDelayedJob.setSelection(edtReasonOfDelayedJob.text?.length ?: 0)
        }
        edtReasonOfDelayedJob.hint = state.hintText.toPlaneString(requireContext())
        jobReviewEmoji.text = state.emoji.toPlaneString(requireContext())
        reviewRatingBar.currentRating = state.selectedStarsCount
        btnSentReview.isEnabled = state.isSendBtnEnabled
        sendReviewAnimationView.visibility =
            if (state.isLoading) View.VISIBLE
            else View.GONE
      }

  private fun handleSideEffect(sideEffect: SendJobReviewSideEffect) {
    when (sideEffect) {
      is SendJobReviewSideEffect.NavigateBack -> {
        // The result is set before popping, so the listener for this key gets it when this
        // fragment leaves the back stack.
        setFragmentResult(
            FRAGMENT_SEND_REVIEW_RESULT_KEY,
            bundleOf(
                FRAGMENT_SEND_REVIEW_RESULT_BUNDLE_KEY to sideEffect.isReviewSent,
            ),
        )
        navigator().popFragment()
      }
      is SendJobReviewSideEffect.ShowError -> {
        // The error is shown anchored to the send button, and the dialog stays open so the user
        // can retry.
        showError(sideEffect.throwable, binding.btnSentReview)
      }
    }
  }
}
