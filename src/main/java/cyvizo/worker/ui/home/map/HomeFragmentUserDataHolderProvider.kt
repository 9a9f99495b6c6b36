package cyvizo.worker.ui.home.map

import android.content.ComponentCallbacks
import cyvizo.worker.UserDataHolder
import v1.g_2

/**
 * Resolves UserDataHolder on every invoke, passing the qualifier and parameters through unchanged.
 */
class HomeFragmentUserDataHolderProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: X7.a_2?,
    private val parameters: (() -> Any?)?
) : kotlin.jvm.functions.Function0<cyvizo.worker.UserDataHolder> {
    override fun invoke(): UserDataHolder = g_2.j(callbacks)
        .a(UserDataHolder::class, qualifier, parameters)
}
