/*
 * Debug-only screen that lets a tester pick which TalkBankStatusModel value the activity-scoped
 * TalkBankViewModel holds as its mock. It lists every enum constant through
 * MockTalkBankStatusAdapter and seeds the adapter's checkmark from the view model's current mock.
 * Each tap writes back to that same mock field, so the choice outlives this fragment.
 */
package cyvizo.worker.ui.profile.payments.mock

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentChooseMockListBinding
import cyvizo.worker.domain.models.profile.TalkBankStatusModel
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.profile.payments.banks.tkb.TalkBankViewModel
import cyvizo.worker.utils.BuildTypeUtils
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MockBankFragment : BaseFragment(R.layout.fragment_choose_mock_list) {


    private lateinit var binding: FragmentChooseMockListBinding
    /**
     * Scoped to the activity, so the mock set here is the same instance the activity's other
     * fragments read.
     */
    private val talkBankViewModel by activityViewModel<TalkBankViewModel>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentChooseMockListBinding.bind(view)
        // Outside debug builds the fragment asks the navigator to pop itself right away.
        if (!BuildTypeUtils.isDebugBuild()) {
            navigator().popFragment()
        }
        binding.banksConnectionHeader.setBackClickListener {
            navigator().popFragment()
        }
        val adapter = MockTalkBankStatusAdapter{
            talkBankViewModel.mock = it
        }
        binding.rvTalkBankStatusList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTalkBankStatusList.adapter = adapter
        adapter.submitList(TalkBankStatusModel.values().toList())
        // Seeds the checkmark from the stored mock; each row compares itself against selected when
        // it binds.
        adapter.selected = talkBankViewModel.mock
    }

}
