/*
 * Dialog fragment for the document template screen that closes itself on back. The header's back
 * click goes to the view model as an intent, the view model posts a NavigateBack state, and the
 * fragment pops itself on seeing it. The binding is set first in onViewCreated because the
 * listener setup reads it.
 */
package cyvizo.worker.ui.schedule.states.complete

import android.os.Bundle
import android.view.View
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentCompleteDocTemplateBinding
import cyvizo.worker.ui.base.BaseDialogFragment
import cyvizo.worker.ui.schedule.states.complete.models.DocTemplateIntent
import cyvizo.worker.ui.schedule.states.complete.models.DocTemplateState
import org.koin.androidx.viewmodel.ext.android.viewModel

class DocTemplateFragment : BaseDialogFragment(R.layout.fragment_complete_doc_template) {

    private lateinit var binding: FragmentCompleteDocTemplateBinding
    private val viewModel: DocTemplateViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCompleteDocTemplateBinding.bind(view)

        binding.docTemplateHeader.setBackClickListener(::onBackClicked)
        // Tying the observer to viewLifecycleOwner stops state delivery once this fragment's view
        // is destroyed.
        viewModel.state.observe(viewLifecycleOwner, ::onStateChanged)
    }

    private fun onBackClicked(view: View) {
        viewModel.uiAction(DocTemplateIntent.BackBtnPressed)
    }

    private fun onStateChanged(state: DocTemplateState) {
        when (state) {
            DocTemplateState.NavigateBack -> navigator().popFragment()
        }
    }

}
