package cyvizo.worker.data.entity.network.home.profile.request

import cyvizo.worker.data.entity.network.home.common.date.ServerDateOnly

import v3.b_2

/**
 * The birthday is typed as ServerDateOnly rather than a raw string.
 */
class UpdateUserBirthday(
        @b_2("birthday") val birthDay: ServerDateOnly)
