/*
 * Maps a bank processor name string to the domain BankProcessorType.
 */
package cyvizo.worker.data.mappers

import cyvizo.worker.domain.models.job.BankProcessorType

object BankTypeMapper {

    fun convert(bankProcessor: String): BankProcessorType {
        // Matching is exact and case-sensitive; any other string yields Error.
        return when (bankProcessor) {
            "talkbank" -> BankProcessorType.TalkBank
            "raiffeisen" -> BankProcessorType.Raiffeisen
            "mts" -> BankProcessorType.Mts
            else -> BankProcessorType.Error
        }
    }
}
