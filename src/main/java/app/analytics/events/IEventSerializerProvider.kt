/*
 * Builds a SealedClassSerializer for BaseReportEvent from the same 39 class-and-serializer pairs
 * as the ReportEvent provider, plus three interface entries. Classes and serializers are matched
 * by position, which gives 42 pairs. Encoding writes the chosen serializer's serial name as the
 * type key, followed by the value's fields. Each call creates a new serializer instance.
 */
package app.analytics.events

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
public object IEventSerializerProvider {
  /**
   * ActionReportEvent, LocationReportEvent and MapReportEvent appear in a KClass<out
   * BaseReportEvent> array, so each must be a subtype of BaseReportEvent. Concrete events such as
   * ActionsDocAddedEvent are still looked up by their own runtime class.
   */
  public fun serializer(): KSerializer<BaseReportEvent> {
    val baseClass = BaseReportEvent::class
    val subclasses = arrayOf<kotlin.reflect.KClass<out BaseReportEvent>>(ActionsDocAddedEvent::class, AddFavoriteJobEvent::class,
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
        ViewListReport::class, ViewMapReport::class, ActionReportEvent::class, LocationReportEvent::class,
        MapReportEvent::class)
    // The last three entries are PolymorphicSerializer instances. They resolve the concrete type
    // through the encoder's serializers module rather than through a fixed serializer object. They
    // must stay at the same positions as their interfaces in subclasses.
    val subclassSerializers = arrayOf<KSerializer<out BaseReportEvent>>(ActionsDocAddedEventSerializer, AddFavoriteJobEventSerializer,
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
        ViewCitizenshipChooseScreenEventSerializer, ViewListEventSerializer, ViewMapEventSerializer,
        PolymorphicSerializer(ActionReportEvent::class), PolymorphicSerializer(LocationReportEvent::class),
        PolymorphicSerializer(MapReportEvent::class))
    // Deserialization reads the type key and selects the serializer registered under that serial
    // name. Every shown event serializer throws UnsupportedOperationException there, so decoding
    // those events through this serializer fails.
    return SealedClassSerializer("cyvizo.shared.analytics.events.IEvent", baseClass, subclasses,
        subclassSerializers)
  }
}
