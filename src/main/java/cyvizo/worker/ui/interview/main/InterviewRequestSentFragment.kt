/*
 * Confirmation screen shown after an interview request. The back action and the back-to-requests
 * button both call popFragments(2), and the button then pushes a new InterviewListFragment.
 */
package cyvizo.worker.ui.interview.main

import android.os.Bundle
import android.view.View
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentInterviewRequestSentBinding
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.utils.extensions.setSingleClickListener

class InterviewRequestSentFragment : BaseFragment(R.layout.fragment_interview_request_sent) {

    override fun isBottomBarShowed(): Boolean =
        false

    private lateinit var binding: FragmentInterviewRequestSentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentInterviewRequestSentBinding.bind(view)

        binding.interviewRequestHeader.setBackClickListener(::goBack)

        binding.btnBackToRequests.setSingleClickListener(::openInterviewList)
    }

    private fun goBack(view: View) {
        navigator().popFragments(2)
    }

    private fun openInterviewList(view: View) {
        // The pop happens before the push, so the new list lands on the stack that remains after
        // the two fragments are removed.
        navigator().popFragments(2)
        navigator().pushFragment(InterviewListFragment())
    }
}
