package cyvizo.worker.ui.schedule.jobcard.instructions

import livedata.InstructionEmitter
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped holder for the emitter shared by the sheet and its host.
 */
class InstructionViewModel  : ViewModel() {
    val instructionEmitter = InstructionEmitter()
}
