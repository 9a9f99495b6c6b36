package cyvizo.worker.data.entity.network.home.profile.request

import v3.b_2

/**
 * Typed as UserGender, so only MALE or FEMALE can be sent.
 */
class UpdateUserGender(
        @b_2("gender") val newGender: UserGender)
