/*
 * Builds a SealedClassSerializer for ReportEvent from a fixed list of event classes, each paired
 * with the serializer object that writes it. The two arrays are paired by position, so the class
 * at index n is encoded by the serializer at index n; both arrays hold 39 entries. When a
 * ReportEvent is encoded, its runtime class is looked up among the listed classes, and the
 * matching serializer's serial name is written as the type key before the fields. Each call
 * constructs a new serializer from fresh arrays.
 */
package app.analytics.events

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
public object IAmplitudeEventSerializerProvider {
  /**
   * A value whose class is not listed here can only be encoded if the encoder's serializers module
   * registers it; otherwise a SerializationException is thrown. Decoding picks a subclass
   * serializer by the type key, and the shown subclass serializers throw
   * UnsupportedOperationException at that point.
   */
  public fun serializer(): KSerializer<ReportEvent> {
    val baseClass = ReportEvent::class
    val subclasses = arrayOf<kotlin.reflect.KClass<out ReportEvent>>(ActionsDocAddedEvent::class, AddFavoriteJobEvent::class,
        AuthCodeRequestEvent::class, AuthCodeViewEvent::class, AuthRegisterSuccessEvent::class, FilterModel::class,
        BookingDocAddedReport::class, ButtonsTakeJobEvent::class, CitizenshipAddedEvent::class,
        DriveLicenseAddedEvent::class, FastFilterEvent::class, FilterFavoriteAddEvent::class,
        FilterFavoriteUseEvent::class, FilterUseEvent::class, JobCancelEvent::class, JobOpenedReport::class,
        LocationReport::class, MapLoadCancelReport::class, MapLoadCompleteReport::class, MapLoadReadyReport::class,
        MapLoadStartReport::class, MedicalBookAddedEvent::class, MenuFilterEvent::class, OnboardingFillNameReport::class,
        OnBoardingLocationEvent::class, OnBoardingProfessionAddedEvent::class, OnboardingSkipReport::class,
        OnboardingProfessionAddedReport::class, OnboardingViewReport::class, SnilsAddedEvent::class,
        SwitchMapListEvent::class, ReportBase::class, UseListReport::class, UseMapReport::class,
        JobSourceEvent::class, UseSearchFoundEvent::class, ViewCitizenshipChooseScreenEvent::class,
        ViewListReport::class, ViewMapReport::class)
    // Keep this list in the same order and length as subclasses. With JSON's default
    // discriminator, FastFilterEvent("remote") comes out as {"type":<FastFilterEventSerializer's
    // serial name>,"fastfilter":"remote"}.
    val subclassSerializers = arrayOf<KSerializer<out ReportEvent>>(ActionsDocAddedEventSerializer, AddFavoriteJobEventSerializer,
        AuthCodeRequestEventSerializer, AuthCodeViewEventSerializer, AuthRegisterSuccessEventSerializer, FilterModelSerializer,
        BookingDocAddedSerializer, ButtonsTakeJobEventSerializer, CitizenshipAddedEventSerializer,
        DriveLicenseAddedEventSerializer, FastFilterEventSerializer, FilterFavoriteAddEventSerializer,
        FilterFavoriteUseEventSerializer, FilterUseEventSerializer, JobCancelEventSerializer, JobViewEventSerializer,
        LocationEventSerializer, MapLoadCancelEventSerializer, MapLoadCompleteSerializer, MapLoadReadyEventSerializer,
        MapLoadStartEventSerializer, MedicalBookAddedEventSerializer, MenuFilterEventSerializer,
        OnBoardingFillNameEventSerializer, OnBoardingLocationEventSerializer, OnBoardingProfessionAddedEventSerializer,
        OnBoardingSkipEventSerializer, OnBoardingSpecAddedEventSerializer, OnBoardingViewEventSerializer,
        SnilsAddedEventSerializer, SwitchMapListEventSerializer, TestKmpEventSerializer, UseListEventSerializer,
        UseMapEventSerializer, ReportSerializerOne, UseSearchFoundEventSerializer,
        ViewCitizenshipChooseScreenEventSerializer, ViewListEventSerializer, ViewMapEventSerializer)
    // The constructor rejects two subclass serializers that share a serial name, so every serial
    // name in the list must be distinct.
    return SealedClassSerializer("cyvizo.shared.analytics.events.IAmplitudeEvent", baseClass, subclasses,
        subclassSerializers)
  }
}
