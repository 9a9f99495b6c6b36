package cyvizo.worker.ui.profile.transfer.list

import android.content.ComponentCallbacks
import cyvizo.worker.UserDataHolder
import v1.g_2

class TransferListUserDataProvider(
    private val receiver: ComponentCallbacks,
    private val qualifier: X7.a_2? = null,
    private val parameters: (() -> Any?)? = null
) : () -> UserDataHolder {

    /**
     * Resolved on every call; the qualifier and parameters are passed through unchanged.
     */
    override fun invoke() = g_2.j(receiver).a(UserDataHolder::class, qualifier, parameters)
}
