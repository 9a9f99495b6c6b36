/*
 * Drives a screen with two collapsible sections and two buttons that open further screens, plus a
 * back action that pops this one. Each header toggles its expandable view. Each expandable reports
 * progress through its own listener, which filters updates through a private IntRef so that only a
 * change of state rotates the matching arrow. animateArrow then cancels any rotation still running
 * on that same arrow and starts a new one from the arrow's current angle.
 */
package cyvizo.worker.ui.profile

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import kotlin.jvm.internal.Ref
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentSelfEmployeeStateBinding
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.utils.extensions.setSingleClickListener

class SelfEmployeeStatusFragment :
    BaseFragment(R.layout.fragment_self_employee_state)  {

    /**
     * Assigned in onViewCreated by binding the already inflated view, so touching it earlier
     * throws.
     */
    private lateinit var binding: FragmentSelfEmployeeStateBinding

    /**
     * Each arrow keeps its own rotation, so starting a rotation on one arrow leaves the other
     * arrow's rotation running.
     */
    private val arrowAnimators = HashMap<View, Animator>()

    /**
     * Starting from the current rotation keeps a reversed toggle smooth. For example, if an arrow
     * is at 90° while turning toward 180° and state 1 arrives, the old animator is cancelled and a
     * new one runs from 90° to 0° over 300 ms.
     */
    private fun animateArrow(view: View, from: Float, to: Float) {
        arrowAnimators[view]?.cancel()
        arrowAnimators[view] = ObjectAnimator.ofFloat(view, View.ROTATION, from, to).apply {
            duration = 300
            start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSelfEmployeeStateBinding.bind(view)

        // Holds the last handled state for the first section. It starts at 0, so the first update
        // that reports state 1 or 2 is never skipped.
        val firstState = Ref.IntRef()
        binding.expandableAvailableDates.setOnExpansionUpdateListener { expansionPercentage, expansionState ->
            onFirstExpansionUpdate(firstState, expansionPercentage, expansionState)
        }
        binding.expandHeaderContainer.setOnClickListener {
            binding.expandableAvailableDates.toggle()
        }

        // Kept apart from firstState so that each section filters repeats on its own.
        val secondState = Ref.IntRef()
        binding.expandableAvailableDates2.setOnExpansionUpdateListener { expansionPercentage, expansionState ->
            onSecondExpansionUpdate(secondState, expansionPercentage, expansionState)
        }

        binding.expandHeaderContainer2.setOnClickListener {
            binding.expandableAvailableDates2.toggle()
        }

        binding.btnIamAlreadySelfEmployed.setSingleClickListener {
            openCheckStatusScreen(it)
        }

        binding.btnGoToSelfEmployee.setSingleClickListener {
            openGetStatusScreen(it)
        }

        binding.deleteReceiptHeader.setBackClickListener {
            navigateBack(it)
        }
    }

    private fun onFirstExpansionUpdate(state: Ref.IntRef, expansionPercentage: Float, expansionState: Int) {
        // The listener can fire many times while the view expands. Returning on an unchanged state
        // starts at most one rotation per change. Any state other than 1 or 2 is recorded but
        // animates nothing.
        if (state.element == expansionState) return
        state.element = expansionState

        // State 1 turns the arrow back to 0°, state 2 flips it to 180°
        when (expansionState) {
            1 -> {
                animateArrow(binding.imgExpandableMistake, binding.imgExpandableMistake.rotation, 0f)
            }
            2 -> {
                animateArrow(binding.imgExpandableMistake, binding.imgExpandableMistake.rotation, 180f)
            }
        }
    }

    private fun onSecondExpansionUpdate(
        state: Ref.IntRef,
        expansionPercentage: Float,
        expansionState: Int
    ) {
        // Uses the same repeat filter as the first section, applied to the second arrow.
        if (state.element == expansionState) return
        state.element = expansionState

        // State 1 turns the arrow back to 0°, state 2 flips it to 180°
        when (expansionState) {
            1 -> {
                animateArrow(binding.imgExpandableMistake2, binding.imgExpandableMistake2.rotation, 0f)
            }
            2 -> {
                animateArrow(binding.imgExpandableMistake2, binding.imgExpandableMistake2.rotation, 180f)
            }
        }
    }

    /**
     * The clicked view is unused, and each press pushes a new fragment instance.
     */
    private fun openGetStatusScreen(view: View){
        navigator().pushFragment(
            fragment = SelfEmployeeGetStatusFragment()
        )
    }

    private fun openCheckStatusScreen(view: View){
        navigator().pushFragment(
            fragment = CheckSelfEmployeeStatusFragment()
        )
    }

    private fun navigateBack(view: View){
        navigator().popFragment()
    }
}
