/*
 * Maps the transaction type DTO nested in TransactionResponse to the domain
 * TransactionModel.TransactionType, one constant to the constant of the same name.
 */
package cyvizo.worker.data.mappers

import cyvizo.worker.data.entity.network.home.transactions.response.TransactionResponse
import cyvizo.worker.domain.models.transactions.TransactionModel

object TransactionTypeMapper {

    fun convert(
        status: TransactionResponse.TransactionTypeDto
    ): TransactionModel.TransactionType =
        when (status) {
            TransactionResponse.TransactionTypeDto.INCOME -> TransactionModel.TransactionType.INCOME
            TransactionResponse.TransactionTypeDto.HOLD -> TransactionModel.TransactionType.HOLD
            TransactionResponse.TransactionTypeDto.WITHDRAWAL -> TransactionModel.TransactionType.WITHDRAWAL
            TransactionResponse.TransactionTypeDto.FEE -> TransactionModel.TransactionType.FEE
        }

}
