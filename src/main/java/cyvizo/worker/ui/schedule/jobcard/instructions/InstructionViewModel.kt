/*
 * Holds a single ShowScreenViewState emitter that the instruction sheet posts its screen requests
 * to.
 */
package cyvizo.worker.ui.schedule.jobcard.instructions

import livedata.InstructionEmitter
import androidx.lifecycle.ViewModel
import cyvizo.worker.ui.schedule.states.ShowScreenViewState

class InstructionViewModel  : ViewModel() {
    val instructionEmitter = InstructionEmitter<ShowScreenViewState>()
}
