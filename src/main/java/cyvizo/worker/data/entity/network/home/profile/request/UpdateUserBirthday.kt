/*
 * Wraps a ServerDateOnly so it is sent under the JSON key birthday rather than the property name.
 */
package cyvizo.worker.data.entity.network.home.profile.request

import cyvizo.worker.data.entity.network.home.common.date.ServerDateOnly

import com.google.gson.annotations.SerializedName

class UpdateUserBirthday(
        @SerializedName("birthday") val birthDay: ServerDateOnly)
