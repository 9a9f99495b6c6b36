/*
 * Declares the onboarding analytics events. Each class fixes its ReportType through a getter and
 * builds its property map by encoding itself with the serializer its @Serializable(with = ...)
 * names, then flattening the JSON. All five also carry the LocationReportEvent marker.
 */
package app.analytics.events

import app.analytics.mapping.toPropertyMap
import kotlinx.serialization.Serializable

/** The onboarding was shown. */
@Serializable(with = OnBoardingViewEventSerializer::class)
class OnboardingViewReport : ReportEvent, LocationReportEvent {
    override val reportType: ReportType get() = ReportType.ONBOARDING_VIEW
    /**
     * T is inferred as this class, so serializer<T>() returns OnBoardingViewEventSerializer, and
     * the map's keys are whatever that serializer writes.
     */
    override fun toMap(): Map<String, Any?> = toPropertyMap(this)
}

/** The onboarding was skipped. */
@Serializable(with = OnBoardingSkipEventSerializer::class)
class OnboardingSkipReport : ReportEvent, LocationReportEvent {
    override val reportType: ReportType get() = ReportType.ONBOARDING_SKIP
    override fun toMap(): Map<String, Any?> = toPropertyMap(this)
}

/** The name step was passed, with or without a name. */
@Serializable(with = OnBoardingFillNameEventSerializer::class)
class OnboardingFillNameReport(val filled: Boolean) : ReportEvent, LocationReportEvent {
    override val reportType: ReportType get() = ReportType.ONBOARDING_FILL_NAME
    /**
     * The key that carries filled is chosen by OnBoardingFillNameEventSerializer, not by the
     * property name.
     */
    override fun toMap(): Map<String, Any?> = toPropertyMap(this)
}

/** The chosen specialities, as one comma-separated string. */
@Serializable(with = OnBoardingSpecAddedEventSerializer::class)
class OnboardingProfessionAddedReport(val profession: String) : ReportEvent, LocationReportEvent {
    /**
     * Reports ONBOARDING_SPEC_ADDED, matching its serializer; ONBOARDING_PROFESSION_ADDED belongs
     * to the class below.
     */
    override val reportType: ReportType get() = ReportType.ONBOARDING_SPEC_ADDED
    override fun toMap(): Map<String, Any?> = toPropertyMap(this)
}

/** A speciality added during onboarding. */
@Serializable(with = OnBoardingProfessionAddedEventSerializer::class)
class OnBoardingProfessionAddedEvent : ReportEvent, LocationReportEvent {
    override val reportType: ReportType get() = ReportType.ONBOARDING_PROFESSION_ADDED
    override fun toMap(): Map<String, Any?> = toPropertyMap(this)
}
