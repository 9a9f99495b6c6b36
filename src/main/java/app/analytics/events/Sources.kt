package app.analytics.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Which job list a job card was opened from. */
enum class JobListSource { MAP, LIST, RECOMMENDED, FAVOURITE, INTERVIEW }

/** Where a job was added to favourites from. */
@Serializable
enum class AddFavoriteJobSource { FROM_LIST }

/** How a job card was opened from outside the lists. */
@Serializable
enum class JobSourceName { PUSH, DEEPLINK }

/** Where the user's location was set; the serial names are the reported values. */
@Serializable
@SerialName("cyvizo.shared.analytics.events.LocationEvent.Source")
enum class LocationSource {
    @SerialName("profile") PROFILE,
    @SerialName("filter") FILTER,
    @SerialName("onboarding") ONBOARDING,
    @SerialName("auto") AUTO,
}

/** Whether the onboarding location was found automatically or picked by hand. */
@Serializable
@SerialName("cyvizo.shared.analytics.events.OnBoardingLocationEvent.OnBoardingType")
enum class OnBoardingType {
    @SerialName("auto") AUTO,
    @SerialName("manual") MANUAL,
}
