/*
 * Closed set of parcelable singleton cases that identify a bank processor, so a `when` over them
 * can be exhaustive.
 */
package cyvizo.worker.domain.models.job

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BankProcessorType : Parcelable {

    @Parcelize
    object Raiffeisen : BankProcessorType()

    @Parcelize
    object TalkBank : BankProcessorType()

    @Parcelize
    object Mts : BankProcessorType()

    @Parcelize
    object Error : BankProcessorType()
}
