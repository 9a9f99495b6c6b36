/*
 * Dialog that lets the user postpone a job by a chosen number of minutes, with an optional reason.
 * The job id comes from the arguments bundle built by getArgs. The seek bar drives the minute
 * labels through setProgressValue, and the confirm button hands the id, minutes and reason to the
 * activity-scoped view model. Results come back through the view model's emitter: Progress toggles
 * the loading view, Failure re-enables the button and reports the error, and Success closes the
 * dialog.
 */
package cyvizo.worker.ui.schedule.states.delayed

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentDelayedJobBinding
import cyvizo.worker.ui.base.BaseDialogFragment
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.utils.extensions.capitalizeFirstLetter
import cyvizo.worker.utils.extensions.disable
import cyvizo.worker.utils.extensions.enable
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import cyvizo.worker.viewmodel.schedule.JobDelayedViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DelayedJobFragment : BaseDialogFragment(R.layout.fragment_delayed_job) {

    private val delayedViewModel: JobDelayedViewModel by activityViewModel()

    private lateinit var binding: FragmentDelayedJobBinding

    /**
     * Derives the shown minute count as progress plus 5, so progress 0 shows 5 and progress 10
     * shows 15, and picks the plural label for that count; it also sets the toolbar back handler
     * to pop this dialog.
     */
    private fun setProgressValue() {

        // the seek bar's progress is offset by 5 minutes
        val pickedValue = binding.seekBarDelayed.progress + 5

        binding.txtDelayedPickedValue.text = pickedValue.toString()

        val minutesLabel = requireContext().resources.getQuantityString(
            R.plurals.press_picker_minutes,
            pickedValue
        ).capitalizeFirstLetter()
        binding.txtDelayedPickedMinutesLabel.text = minutesLabel
        binding.delayedJobToolbar.setBackClickListener { navigator().popFragment() }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDelayedJobBinding.bind(view)
        // Throws if the arguments lack the id, so the dialog must be opened with getArgs.
        val bundleId = fromArg(requireArguments())

        binding.seekBarDelayed.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags refresh the labels; the explicit call below fills them for the
                // initial position.
                if (fromUser){
                    setProgressValue()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })
        setProgressValue()

        /** Events */
        binding.btnDelayJobConfirm.setSingleClickListener {
            delayedViewModel.delayJob(
                id = bundleId,
                delayValue = binding.seekBarDelayed.progress + 5,
                reasonMessage = binding.edtReasonOfDelayedJob.text.toString()
            )
        }

        delayedViewModel.emitter.observe(viewLifecycleOwner) { outcome ->
            when(outcome){
                is Outcome.Success -> navigator().popFragment()
                is Outcome.Failure -> {
                    // Re-enables the button that the loading Progress outcome disabled, so the
                    // user can retry.
                    binding.btnDelayJobConfirm.enable()
                    if (outcome.e.shouldShowNoInternetConnection()) {
                        showNoInternetConnectionDialog { it.dismiss() }
                    } else {
                        outcome.e.makeSnackbarToUser(binding.btnDelayJobConfirm)
                    }
                }
                is Outcome.Progress -> {
                    if (outcome.loading){
                        binding.cancelJobAnimationView.show()
                        binding.btnDelayJobConfirm.disable()
                    }else{
                        binding.cancelJobAnimationView.hide()
                    }
                }
            }
        }

    }

    companion object {

        private const val KEY_BUNDLE_ID = "key_id_Delay"

        fun getArgs(id: String) : Bundle {
            return Bundle().apply { putString(KEY_BUNDLE_ID, id) }
        }

        private fun fromArg(args: Bundle): String {
            // The non-null assertion throws NullPointerException when the key is missing.
            return args.getString(KEY_BUNDLE_ID)!!
        }
    }
}
