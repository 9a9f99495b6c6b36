/*
 * Implements the auth repository by calling the remote data source and mapping each response to a
 * domain model with toModel. Phone login and the subscription agreement pass straight through.
 * Confirming the SMS code also stores the returned token in the credentials provider before the
 * model is returned.
 */
package cyvizo.worker.data.repository

import cyvizo.worker.data.core.network.protection.ICredentialsProvider
import cyvizo.worker.data.datasource.auth.AuthRemoteDataSource
import cyvizo.worker.domain.models.auth.LoginByPhoneNumberModel
import cyvizo.worker.domain.models.auth.LoginConfirmSmsModel
import cyvizo.worker.domain.repository.IAuthRepository

internal class AuthRepositoryImpl(
    private val dataSource: AuthRemoteDataSource,
    private val credentialsProvider: ICredentialsProvider,
) : IAuthRepository {
    override suspend fun loginByPhoneNumber(phone: String): LoginByPhoneNumberModel {
        val response = dataSource.loginByPhoneNumber(phone)

        return response.toModel()
    }

    override suspend fun loginConfirmSmsCode(
        phone: String,
        code: String,
    ): LoginConfirmSmsModel {
        val response =
            dataSource.loginConfirmSmsCode(
                phone,
                code,
            )

        // The token is stored before mapping, so a toModel failure still leaves it set.
        credentialsProvider.token = response.token

        return response.toModel()
    }

    override suspend fun sendSubscribeAgreement(hasSubscriptionAgreement: Boolean) {
        dataSource.sendSubscribeAgreement(hasSubscriptionAgreement)
    }
}
