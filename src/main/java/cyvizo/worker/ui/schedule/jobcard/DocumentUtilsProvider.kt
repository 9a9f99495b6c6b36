package cyvizo.worker.ui.schedule.jobcard

import android.content.ComponentCallbacks
import cyvizo.worker.utils.DocumentUtils
import v1.g_2
import X7.a_2

internal class DocumentUtilsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parametersProducer: Function0<Any?>?
) : Function0<DocumentUtils> {
    override operator fun invoke(): DocumentUtils {
        // Runs on every invoke, passing qualifier and parameters through unchanged; nothing is
        // cached here.
        return g_2.j(this.callbacks).a(
            DocumentUtils::class,
            this.qualifier,
            this.parametersProducer
        )
    }
}
