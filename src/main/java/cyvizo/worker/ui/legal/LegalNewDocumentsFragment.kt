/*
 * Lists the legal documents named in the arguments as tappable rows, opens each one as a PDF
 * preview, and signs them all with one button. onViewCreated reads the LegalType list and asks the
 * view model to load it. It then observes two emitters. The load result builds the rows. The sign
 * result either hands a fragment result to the parent and pops this screen, or reports the error.
 * The progress bar is shown before each request and hidden again on Success or Failure.
 */
package cyvizo.worker.ui.legal

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentLegalNewDocumentsBinding
import cyvizo.worker.domain.models.documents.DocumentPageModel
import cyvizo.worker.domain.models.legal.LegalModel
import cyvizo.worker.domain.models.legal.LegalType
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.home.jobs.reservation.FullScreenViewDialog
import cyvizo.worker.utils.extensions.getArrayList
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import cyvizo.worker.viewmodel.legal.LegalNewDocumentsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LegalNewDocumentsFragment : BaseFragment(R.layout.fragment_legal_new_documents) {

    private lateinit var binding: FragmentLegalNewDocumentsBinding
    private val legalViewModel: LegalNewDocumentsViewModel by viewModel()

    companion object {

        private const val KEY = "DOCUMENTS_KEY"
        // After a successful sign, listeners on parentFragmentManager get a bundle under this key
        // in which FRAGMENT_RESULT_BUNDLE is true.
        const val FRAGMENT_RESULT_KEY = "FRAGMENT_RESULT_KEY"
        const val FRAGMENT_RESULT_BUNDLE = "FRAGMENT_RESULT_BUNDLE"

        private fun fromArguments(args: Bundle): List<LegalType> =
            args.getArrayList(KEY, LegalType::class.java)

        // Callers must build the arguments here, so that fromArguments finds the list under the
        // same private KEY.
        fun getArguments(documents: List<LegalType>) = Bundle().apply {
            // The list is copied into an ArrayList because putParcelableArrayList only accepts
            // that type.
            putParcelableArrayList(KEY, ArrayList(documents))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentLegalNewDocumentsBinding.bind(view)
        binding.progressBar.show()

        val documentsToSign = fromArguments(requireArguments())
        // The load is requested before the observers are attached; a LiveData still delivers its
        // latest value once observed.
        legalViewModel.getLegal(documentsToSign)

        legalViewModel.legalEmitter.observe(viewLifecycleOwner) { onLegalLoaded(it) }
        binding.btnAcceptDocuments.setSingleClickListener { onSignClicked() }
        legalViewModel.signDocumentsEmitter.observe(viewLifecycleOwner) { onSignHandler(it) }
    }

    private fun onLegalLoaded(outcome: Outcome<*>) {
        when (outcome) {
            is Outcome.Success<*> -> {
                binding.progressBar.hide()
                // The Success data is cast straight to a list of LegalModel.
                setupDocumentList(outcome.data as List<LegalModel>)
            }

            is Outcome.Failure<*> -> {
                binding.progressBar.hide()
                // A failure that is not about connectivity only hides the progress bar, so the row
                // list stays empty.
                if (outcome.e.shouldShowNoInternetConnection())
                    showNoInternetConnectionDialog {
                        dismissLoadErrorDialog(it)
                    }
            }
            else             -> Unit
        }
    }

    private fun setupDocumentList(it: List<LegalModel>) {
        // Clearing first keeps a repeated emission, such as one redelivered after the view is
        // recreated, from adding duplicate rows.
        binding.llDocumentsContainer.removeAllViewsInLayout()
        it.forEach {

            // The themed wrapper applies the PrivacyPolicy style to each row's text.
            val documentView = TextView(ContextThemeWrapper(requireContext(), R.style.PrivacyPolicy))
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.topMargin = 8.dp
            layoutParams.bottomMargin = 8.dp

            val textId = it.type.toUIName()
            documentView.text = getString(textId)
            binding.llDocumentsContainer.addView(documentView, layoutParams)
            // The lambda captures this iteration's model, so each row opens its own document.
            documentView.setSingleClickListener { view -> openDocumentPreview(it, view) }
        }
    }

    private fun openDocumentPreview(legalModel: LegalModel, view: View) {
        // The delete action is hidden; if onDelete is called, it only dismisses the dialog.
        FullScreenViewDialog(
            getString(legalModel.type.toUIName()),
            legalModel.url,
            fileType = DocumentPageModel.FileType.PDF,
            hideDelete = true,
            onDelete = {
                dismissFullScreenDialog(it)
            }
        ).show(childFragmentManager, "TAG_FULL_SCREEN_VIEW_DIALOG")
    }

    private fun dismissLoadErrorDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }

    private fun onSignClicked() {
        // The bar stays visible until signDocumentsEmitter emits Success or Failure; any other
        // outcome leaves it showing.
        binding.progressBar.show()
        legalViewModel.signDocuments()
    }

    private fun onSignHandler(outcome: Outcome<*>) {
        when (outcome) {
            is Outcome.Success<*> -> {
                binding.progressBar.hide()
                val result = bundleOf(FRAGMENT_RESULT_BUNDLE to true)
                // The result is set before popping so that the parent's listener receives it as
                // this screen closes.
                parentFragmentManager.setFragmentResult(FRAGMENT_RESULT_KEY, result)
                navigator().popFragment()
            }

            is Outcome.Failure<*> -> {
                binding.progressBar.hide()
                if (outcome.e.shouldShowNoInternetConnection())
                    // The connectivity dialog is shown for network errors, and every other error
                    // appears as a snackbar anchored to the accept button.
                    showNoInternetConnectionDialog { dismissSignErrorDialog(it) }
                else
                    outcome.e.makeSnackbarToUser(binding.btnAcceptDocuments)

            }
            else             -> Unit
        }
    }

    private fun dismissFullScreenDialog(it: Dialog) {
        it.dismiss()
    }

    private fun dismissSignErrorDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
