/*
 * Groups four Unit-typed InstructionEmitter signals as public properties, so any holder of this
 * ViewModel can post to or observe each one.
 */
package cyvizo.worker.viewmodel

import livedata.InstructionEmitter

import androidx.lifecycle.ViewModel

class LmkViewModel : ViewModel() {
    val lmkVM = InstructionEmitter<Unit>()
    val onMoscow = InstructionEmitter<Unit>()
    val onAnother = InstructionEmitter<Unit>()
    val onDismiss = InstructionEmitter<Unit>()
}
