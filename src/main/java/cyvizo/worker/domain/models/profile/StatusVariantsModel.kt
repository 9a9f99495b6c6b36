/*
 * Enumerates the worker's tax status, each with a display label, a separate onboarding label, and
 * a JSON name for Gson; getForOnBoarding lists the choices offered during onboarding.
 */
package cyvizo.worker.domain.models.profile

import com.google.gson.annotations.SerializedName

enum class StatusVariantsModel(val uiName: String) {
    @SerializedName("self_employed")
    SELF("Самозанятый"),
    @SerializedName("individual")
    IP("ИП"),
    @SerializedName("none")
    NOTHING("Нет особого статуса"),
    /**
     * Has no SerializedName and an empty label in both places.
     */
    DEFAULT("");

    fun toOnBoardingString(): String {
        return when(this) {
            SELF -> "Самозанятый"
            IP -> "Индивидуальный предприниматель"
            NOTHING -> "Без статуса"
            DEFAULT -> ""
        }
    }

    companion object {
        fun getForOnBoarding(): ArrayList<StatusVariantsModel> {
            // The order here is the order shown, and DEFAULT is left out.
            return arrayListOf(NOTHING, IP, SELF)
        }
    }
}
