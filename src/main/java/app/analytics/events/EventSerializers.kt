/*
 * Binds top-level KSerializer values to the names that serializer providers use for these events.
 * Each value except FilterModelSerializer is the plugin-generated serializer() of the event class
 * in its type. As Kotlin top-level properties, they are all initialized together when any of them
 * is first read.
 */
package app.analytics.events

import kotlinx.serialization.KSerializer

// The serializers the sealed serializer providers pair with these events, by the names they use.
val AuthCodeRequestEventSerializer: KSerializer<AuthCodeRequestEvent> = AuthCodeRequestEvent.serializer()
val AuthCodeViewEventSerializer: KSerializer<AuthCodeViewEvent> = AuthCodeViewEvent.serializer()
val AuthRegisterSuccessEventSerializer: KSerializer<AuthRegisterSuccessEvent> = AuthRegisterSuccessEvent.serializer()
val BookingDocAddedSerializer: KSerializer<BookingDocAddedReport> = BookingDocAddedReport.serializer()
val ButtonsTakeJobEventSerializer: KSerializer<ButtonsTakeJobEvent> = ButtonsTakeJobEvent.serializer()
val CitizenshipAddedEventSerializer: KSerializer<CitizenshipAddedEvent> = CitizenshipAddedEvent.serializer()
val DriveLicenseAddedEventSerializer: KSerializer<DriveLicenseAddedEvent> = DriveLicenseAddedEvent.serializer()
val FilterModelSerializer: KSerializer<FilterModel> = BaseFilterEventSerializer
val JobCancelEventSerializer: KSerializer<JobCancelEvent> = JobCancelEvent.serializer()
val JobViewEventSerializer: KSerializer<JobViewEvent> = JobViewEvent.serializer()
val MapLoadCompleteSerializer: KSerializer<MapLoadCompleteReport> = MapLoadCompleteReport.serializer()
val MedicalBookAddedEventSerializer: KSerializer<MedicalBookAddedEvent> = MedicalBookAddedEvent.serializer()
val MenuFilterEventSerializer: KSerializer<MenuFilterEvent> = MenuFilterEvent.serializer()
val SnilsAddedEventSerializer: KSerializer<SnilsAddedEvent> = SnilsAddedEvent.serializer()
val SwitchMapListEventSerializer: KSerializer<SwitchMapListEvent> = SwitchMapListEvent.serializer()
val UseSearchFoundEventSerializer: KSerializer<UseSearchFoundEvent> = UseSearchFoundEvent.serializer()
val ViewCitizenshipChooseScreenEventSerializer: KSerializer<ViewCitizenshipChooseScreenEvent> =
    ViewCitizenshipChooseScreenEvent.serializer()
/**
 * This one serves UseSearchEvent, which is a different class from the UseSearchFoundEvent served
 * above.
 */
val ReportSerializerOne: KSerializer<UseSearchEvent> = UseSearchEvent.serializer()
