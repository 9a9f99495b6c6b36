/*
 * Lists the deductions passed in its arguments and opens a bottom sheet for a tapped deduction.
 * Callers build the arguments with toArgs. onViewCreated reads them back and wires the rules link,
 * the back button and the expandable section. If the arguments hold an id that is present in the
 * list, it opens that sheet at once, before submitting the list to the adapter.
 */
package cyvizo.worker.ui.profile.deduction.list

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cyvizo.worker.R
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.databinding.FragmentDeductionListBinding
import cyvizo.worker.domain.models.common.DeductionModel
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.legal.BaseLegalFragment
import cyvizo.worker.ui.profile.deduction.bottomsheet.DeductionBottomSheetFragment
import cyvizo.worker.utils.extensions.getArrayList
import cyvizo.worker.utils.extensions.setSingleClickListener

class DeductionListFragment : BaseFragment(R.layout.fragment_deduction_list) {
    private lateinit var binding: FragmentDeductionListBinding
    private var deductionList: List<DeductionModel>? = null
    /**
     * Keeps the running rotation so that the next animation can cancel it first.
     */
    private var arrowDetailsRotationAnimator: Animator? = null
    /**
     * Last expansion state seen. It starts at 0, so the first reported 1 or 2 animates.
     */
    var oldDetailsState = 0

    private fun animateDetailsArrow(fromDirection: Float, toDirection: Float) {
        arrowDetailsRotationAnimator?.cancel()
        // Starts from the arrow's current rotation, so a reversal in mid-turn continues from where
        // the cancelled animation stopped.
        val animation = ObjectAnimator.ofFloat(binding.imgExpandable, View.ROTATION, fromDirection, toDirection)
        animation.duration = 300
        animation.start()
        arrowDetailsRotationAnimator  = animation
    }

    companion object {
        private const val DEDUCTION_ID_ARG = "DEDUCTION_ID_ARG"
        private const val TRANSACTION_MODEL_ARG = "TRANSACTION_MODEL_ARG"

        fun deductionId(args: Bundle): String? =
            args.getString(DEDUCTION_ID_ARG)

        fun deductionListArguments(args: Bundle): ArrayList<DeductionModel> {
            return args.getArrayList(
                TRANSACTION_MODEL_ARG,
                DeductionModel::class.java
            )
        }

        /**
         * The keys are read back by deductionId and deductionListArguments. A null deductionId
         * means no sheet opens on start.
         */
        fun toArgs(model: ArrayList<DeductionModel>, deductionId: String?) = Bundle().apply {
            putParcelableArrayList(TRANSACTION_MODEL_ARG, model)
            putString(DEDUCTION_ID_ARG, deductionId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDeductionListBinding.bind(view)
        deductionList = deductionListArguments(requireArguments())
        binding.btnRules.setSingleClickListener {
            navigator().pushFragment(BaseLegalFragment().apply {
                arguments = BaseLegalFragment.args(UrlProvider.deductionUrl)
            })
        }
        binding.banksConnectionHeader.setBackClickListener {
            navigator().popFragment()
        }
        adapter = DeductionListAdapter {
            showDeductionBottomSheet(it)
        }
        binding.rvDeductionList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDeductionList.adapter = adapter
        // Repeated callbacks with an unchanged state are ignored. A change to 1 turns the arrow to
        // 0 degrees and a change to 2 turns it to 180 degrees. Other states are recorded without
        // animating.
        binding.expandableHowItWork.setOnExpansionUpdateListener { _, state ->
            if (oldDetailsState != state) {
                oldDetailsState = state
                if (state == 1) {
                    animateDetailsArrow(binding.imgExpandable.rotation, 0f)
                } else if (state == 2) {
                    animateDetailsArrow(binding.imgExpandable.rotation, 180f)
                }
            }
        }

        binding.clHowItWorks.setOnClickListener {
            binding.expandableHowItWork.toggle()
        }
        val deductionId = deductionId(requireArguments())
        // A null list gives no ids, so the check below fails.
        val deductionIds = deductionList?.map { it.id } ?: listOf()
        if (deductionId != null && deductionId.isNotEmpty() && deductionId in deductionIds) {
            // The membership check guarantees a match, so neither first nor !! throws here.
            showDeductionBottomSheet(deductionList?.first { it.id == deductionId }!!)
        }
        // A null or empty list is never submitted, so the adapter keeps its initial empty list.
        if (deductionList.isNullOrEmpty().not()) {
            adapter.submitList(deductionList)
        }
    }

    /**
     * It is assigned in onViewCreated before any use.
     */
    private lateinit var adapter: DeductionListAdapter

    private fun showDeductionBottomSheet(deductionModel: DeductionModel) {
        val bottomSheetDialog = DeductionBottomSheetFragment().apply {
            arguments = DeductionBottomSheetFragment.toArgs(deductionModel)
        }
        // The sheet goes to the activity's fragment manager under the fixed tag "DBSF".
        bottomSheetDialog.show(
            requireActivity().supportFragmentManager,
            "DBSF"
        )
    }
}
