package cyvizo.worker.ui.home.jobs

import android.content.ComponentCallbacks
import cyvizo.worker.UserDataHolder
import v1.g_2

class JobInternalChildUserDataHolderProvider(
    private val receiver: ComponentCallbacks,
    private val qualifier_: X7.a_2?,
    private val state_: (() -> Any?)?,
) : () -> UserDataHolder {

  /**
   * Looked up on each call; a null qualifier or state is passed on as is.
   */
  override fun invoke(): UserDataHolder = g_2.j(receiver).a(UserDataHolder::class, qualifier_, state_)
}
