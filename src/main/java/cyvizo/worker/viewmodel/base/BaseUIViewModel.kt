/*
 * Adds a single Outcome stream to BaseCatchableViewModel: the notify methods post loading, success
 * or failure values to a private InstructionEmitter, and observers read them through emitter.
 */
package cyvizo.worker.viewmodel.base

import livedata.InstructionEmitter
import androidx.lifecycle.LiveData
import cyvizo.worker.ui.common.models.Outcome
import org.koin.core.component.KoinComponent

open class BaseUIViewModel<T> : KoinComponent, BaseCatchableViewModel() {

    /**
     * This is a getter that is read on each access, so it can sit above mutableEmitter without
     * ever seeing it uninitialized.
     */
    val emitter get() = mutableEmitter as LiveData<Outcome<T>>
    private val mutableEmitter = InstructionEmitter<Outcome<T>>()

    open fun beforeErrorRaised() = Unit

    fun notifyProgressStarted() = mutableEmitter.setValue(Outcome.loading(true))

    fun notifyProgressEnd() = mutableEmitter.setValue(Outcome.loading(false))

    fun notifySuccess(data: T) =
        mutableEmitter.setValue(Outcome.success(data))

    fun notifyError(t: Throwable) {
        mutableEmitter.setValue(Outcome.failure(t))
    }

}
