package cyvizo.worker.ui.schedule.jobcard

import android.content.ComponentCallbacks
import cyvizo.worker.UserDataHolder
import v1.g_2
import X7.a_2

internal class UserDataHolderProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parametersProducer: Function0<Any?>?
) : Function0<UserDataHolder> {
    override operator fun invoke(): UserDataHolder {
        // Runs on every invoke, passing qualifier and parameters through unchanged; nothing is
        // cached here.
        return g_2.j(this.callbacks).a(
            UserDataHolder::class,
            this.qualifier,
            this.parametersProducer
        )
    }
}
