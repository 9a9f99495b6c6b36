/*
 * Shows a bottom sheet with the instructions for one shift, built from an InstructionModel passed
 * in the fragment arguments. The model is read in onCreateView and must be set before
 * onViewCreated and the click handlers use it. The booking flags choose the banner text and which
 * action the help button takes. Each user action becomes a ShowScreenViewState posted to the
 * activity-scoped view model's emitter, and most actions then close the sheet. Callers should
 * build the arguments with putArgs, because a missing model throws.
 */
package cyvizo.worker.ui.schedule.jobcard.instructions

import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cyvizo.worker.R
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.databinding.BottomSheetJobInstructionBinding
import cyvizo.worker.ui.schedule.model.InstructionModel
import cyvizo.worker.ui.schedule.model.ShowScreenModel
import cyvizo.worker.ui.schedule.states.ShowScreenViewState
import cyvizo.worker.utils.Link
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import cyvizo.worker.ui.base.BaseBottomSheetFragment

class InstructionDetailFragment : BaseBottomSheetFragment() {

    /**
     * Scoped to the activity, so whatever observes this emitter outside the sheet still gets
     * events after the sheet is dismissed.
     */
    private val viewModel by activityViewModel<InstructionViewModel>()
    private lateinit var model: InstructionModel
    private lateinit var binding: BottomSheetJobInstructionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.WorkerAppTheme_RoundedAndAnimatedBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = with(requireArguments()) {
        // requireArguments throws when there are no arguments, and getFromArgs throws when the
        // model key is absent, so the view is never built without a model.
        model = getFromArgs(this)
        binding = BottomSheetJobInstructionBinding.inflate(inflater, container, false)
        binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three conditions cover every combination of the two flags: not booked, booked
        // without a coordinator, and booked with a coordinator. Exactly one branch runs.
        when {

            !model.isBooked -> {

                binding.txtBannerTitle.text = "Проверяем документы ⏳"

                binding.txtBannerDescription.text = "Дождитесь уведомления, " +
                        "что документы проверены и\u00A0смена подтверждена. " +
                        "Можем позвонить для уточнения деталей — пожалуйста," +
                        " будьте на связи."

                binding.btnNeedHelp.setOnClickListener {
                    onSupportClick(it)
                }
            }
            model.isBooked && !model.needCoordinator -> {
                binding.txtBannerTitle.text = "Ждём вас на смене  ✅"

                binding.txtBannerDescription.text ="" +
                        "Можем позвонить для уточнения деталей — пожалуйста," +
                        " будьте на связи."

                binding.btnNeedHelp.setOnClickListener {
                    onCallCoordinatorAndDismissClick(it)
                }
            }

            model.isBooked && model.needCoordinator -> {
                binding.txtBannerTitle.text = "Свяжитесь с координатором  \uD83D\uDC40"

                binding.txtBannerDescription.text = StringBuilder()
                    .append("Нужно подвердить смену. ")
                    .append("Позвоните по номеру ")
                    .append(model.phone)
                    .append(" или дождитесь звонка.")
                    .toString()

                // This is the only help action that leaves the sheet open after posting the call
                // request.
                binding.btnNeedHelp.setOnClickListener {
                    onCallCoordinatorClick(it)
                }
                // Only this branch relabels the button. The other two keep the text from the
                // layout.
                binding.btnNeedHelp.text = getString(R.string.action_call)
            }

        }

        binding.imgClose.setOnClickListener {
            onDismissClick(it)
        }


        // Document names are joined with ", ", so two documents become "A, B" in the format
        // string. An empty list inserts an empty string.
        binding.txtRequiredDocs.text = getString(
            R.string.format_required_docs,
            model.requiredDocs.joinToString(", ") { document ->
                document.toUINameInReserved()
            })


        val description = binding.txtScheduleDescription

        val readScheduleInstructionText = getString(R.string.youCanAlwaysShownAllDetailsInSchedule)
        val mainTextForSpan = "«Расписании»"
        val color = description.getContextCompatColor(R.color.colorGreen)
        // Tapping the linked word asks the host to open the schedule and then closes the sheet.
        val txtActionClick = object : ClickableSpan() {
            override fun onClick(p0: View) {
                viewModel.instructionEmitter.postValue(ShowScreenViewState(ShowScreenModel.OpenSchedule))
                dismissAllowingStateLoss()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Turns off the default underline. The color comes from the Link passed below.
                ds.isUnderlineText = false
            }
        }.apply {
            // A ClickableSpan gets taps only when the TextView has a LinkMovementMethod. A
            // transparent highlight hides the tap background.
            description.movementMethod = LinkMovementMethod.getInstance()
            description.highlightColor = Color.TRANSPARENT
        }

        // Receives the resource text, the quoted word as the insertion symbol, and one Link that
        // carries the green color and the click span.
        val descriptionSpannedText = Link.composeLinksSpannableText(
            text = readScheduleInstructionText,
            insertionSymbol = mainTextForSpan,
            links = listOf(Link(mainTextForSpan, color, txtActionClick))
        )
        description.text = descriptionSpannedText


        val txtCancelConditions = binding.txtCancelConditions
        txtCancelConditions.setSingleClickListener {
            onCancelAlertLinkClick(it)
        }

    }


    private fun onCallCoordinatorClick(view: View) {
        viewModel.instructionEmitter.postValue(
            ShowScreenViewState(
                ShowScreenModel.CallToCoordinator(model.phone)
            )
        )

    }

    private fun onDismissClick(view: View) {
        // dismissAllowingStateLoss does not throw when the activity has already saved its state.
        dismissAllowingStateLoss()
    }

    private fun onCallCoordinatorAndDismissClick(view: View) {
        viewModel.instructionEmitter.postValue(
            ShowScreenViewState(
                ShowScreenModel.CallToCoordinator(model.phone)
            )
        )

        dismissAllowingStateLoss()
    }

    private fun onSupportClick(view: View) {
        viewModel.instructionEmitter.postValue(
            ShowScreenViewState(
                ShowScreenModel.Support
            )
        )

        dismissAllowingStateLoss()
    }

    /**
     * Asks the host to open the cancellation-conditions URL from UrlProvider, then closes the
     * sheet.
     */
    private fun onCancelAlertLinkClick(view: View) {
        viewModel.instructionEmitter.postValue(
            ShowScreenViewState(
                ShowScreenModel.OpenLink(UrlProvider.cancelAlertUrl)
            )
        )

        dismissAllowingStateLoss()
    }

    companion object {
        private const val BUNDLE_INSTRUCTION_KEY = "BUNDLE_INSTRUCTION_KEY"

        /**
         * The !! raises NullPointerException when the bundle holds no model under the key.
         */
        private fun getFromArgs(args: Bundle): InstructionModel =
            args.getParcelableModel(BUNDLE_INSTRUCTION_KEY, InstructionModel::class.java)!!

        /**
         * Writes the model under the same key that getFromArgs reads back.
         */
        fun putArgs(instructionModel: InstructionModel): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_INSTRUCTION_KEY, instructionModel)
            return bundle
        }
    }
}
