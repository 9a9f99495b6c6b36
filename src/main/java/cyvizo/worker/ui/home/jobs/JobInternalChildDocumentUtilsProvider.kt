/*
 * Resolves DocumentUtils from the receiver's Koin scope on each invocation, applying the stored
 * qualifier and parameter definition.
 */
package cyvizo.worker.ui.home.jobs

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks
import cyvizo.worker.utils.DocumentUtils

class JobInternalChildDocumentUtilsProvider(
    private val receiver: ComponentCallbacks,
    private val qualifier_: Qualifier?,
    private val state_: ParametersDefinition?,
) : () -> DocumentUtils {

  /**
   * Nothing is looked up at construction; a null qualifier or null parameters go to Koin as they
   * are.
   */
  override fun invoke(): DocumentUtils = receiver.getKoinScope().get(DocumentUtils::class, qualifier_, state_)
}
