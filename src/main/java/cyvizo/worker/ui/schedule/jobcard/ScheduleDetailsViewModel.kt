/*
 * Drives a job's schedule detail screen. `uiAction` turns each `ScheduleDetailsAction` into
 * updates of `lastContentState` (posted through `_state`), one-shot navigation, dialog or call
 * side effects, or repository calls. `InitScreen` has to come first: it builds the `Content`
 * state, loads the schedule with a loader and starts a 30-second polling loop on `repeatHandler`.
 * Check-in, check-out and attendance confirmation go through `callChangeState`, which does four
 * things in order: it pauses polling and any pending fetch, runs the server call, reloads the
 * schedule and publishes it, then restarts polling. Schedules whose QR type covers the step open a
 * QR dialog instead of calling the server.
 */
package cyvizo.worker.ui.schedule.jobcard

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.analytics.events.WButtonsFinishJobReport

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import livedata.InstructionEmitter

import cyvizo.worker.R
import cyvizo.worker.TheApplication
import cyvizo.worker.UserDataHolder
import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.data.core.exception.HttpServerRequestException
import cyvizo.worker.data.core.exception.checkingin.CheckingInNoGeoException
import cyvizo.worker.data.core.exception.checkingin.CheckingInOutExceptionData
import cyvizo.worker.data.core.exception.checkingin.CheckingInWithGeoException
import cyvizo.worker.data.core.exception.checkingout.CheckingOutNoGeoException
import cyvizo.worker.data.core.exception.checkingout.CheckingOutWithGeoException
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.domain.models.common.QRType
import cyvizo.worker.domain.models.job.JobLegalType
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.domain.repository.IJobRepository
import cyvizo.worker.domain.repository.IScheduleRepository
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.legal.BaseLegalFragment
import cyvizo.worker.ui.profile.SupportFragment
import cyvizo.worker.ui.profile.transfer.list.TransferListFragment
import cyvizo.worker.ui.schedule.jobcard.JobCardLogicHelper.ViewTypes
import cyvizo.worker.ui.schedule.jobcard.instructions.InstructionDetailFragment
import cyvizo.worker.ui.schedule.jobcard.models.ClientCard
import cyvizo.worker.ui.schedule.jobcard.models.QrCodeDataUIModel
import cyvizo.worker.ui.schedule.jobcard.models.ScheduleDetailsAction
import cyvizo.worker.ui.schedule.jobcard.models.ScheduleDetailsSideEffect
import cyvizo.worker.ui.schedule.jobcard.models.ScheduleDetailsState
import cyvizo.worker.ui.schedule.jobcard.photo.ConfirmPhotoFragment
import cyvizo.worker.ui.schedule.model.InstructionModel
import cyvizo.worker.ui.schedule.model.StatusTypeModel
import cyvizo.worker.ui.schedule.qr.QRCodeBottomFragment
import cyvizo.worker.ui.schedule.states.cancel.StartCancellationFlowFragment
import cyvizo.worker.ui.schedule.states.complete.DocTemplateFragment
import cyvizo.worker.ui.schedule.states.delayed.DelayedJobFragment
import cyvizo.worker.ui.schedule.states.review.SendJobReviewFragment
import cyvizo.worker.ui.view.jobcard.models.PaymentContent
import cyvizo.worker.utils.extensions.distanceToInMeters
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.isGpsOrAGpsEnabled
import cyvizo.worker.utils.extensions.reportToFirebase
import cyvizo.worker.utils.salary.ScheduleSalaryHelper
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

import com.google.zxing.WriterException

class ScheduleDetailsViewModel(
    internal val scheduleRepository: IScheduleRepository,
    private val jobRepository: IJobRepository,
    private val userDataHolder: UserDataHolder,
) : BaseCatchableViewModel() {

    /**
     * Latest fetch started by `getScheduleById`. A new fetch cancels it, and so does a state
     * change, so an older poll result cannot land on top of newer data.
     */
    private var scheduleGetJob: Job? = null
    /**
     * Guards `callChangeState`. While this job is active, further state-change requests are
     * dropped, not queued, so repeated banner taps send one server call.
     */
    private var scheduleUpdateJob: Job? = null
    /**
     * Holds either `Content` or `ErrorToGetSchedule`. Writes use `postValue` because most of them
     * happen inside coroutines.
     */
    private val _state = MutableLiveData<ScheduleDetailsState>()
    val state: LiveData<ScheduleDetailsState> = _state

    /**
     * One-shot requests to the screen: navigation to a fragment, showing a dialog, placing a call
     * or going back.
     */
    private val _sideEffect = MutableLiveData<ScheduleDetailsSideEffect>()

    /**
     * Working copy of the screen content. Every change copies it, stores the copy back here and
     * posts it. It is set only by `InitScreen`. `getScheduleById` checks `isInitialized`, but
     * every other reader assumes `InitScreen` already ran and would otherwise throw.
     */
    internal lateinit var lastContentState: ScheduleDetailsState.Content

    /**
     * `checkIn` and `checkOut` choose which diagnostic branch may fire after the server call.
     * `lat` and `lon` are used only in the report data, since `performStateChange` already
     * captures its own coordinates.
     */
    private fun callChangeState(
        id: String,
        checkOut: Boolean,
        checkIn: Boolean,
        lat: Double?,
        lon: Double?,
        performStateChange: suspend () -> Unit
    ) {
        // Allows one state change at a time: an action arriving while the previous change is still
        // running does nothing.
        if (scheduleUpdateJob == null || scheduleUpdateJob?.isActive == false) {
            // Stops the running fetch and every queued poll, so a stale schedule cannot be posted
            // while the status changes. Polling resumes through `startRepeat` once the change
            // finishes.
            scheduleGetJob?.cancel()
            repeatHandler.removeCallbacksAndMessages(null)
            scheduleUpdateJob = viewModelScope.launch {
                try {
                    // Runs the repository call. If it throws, control goes straight to the catch
                    // blocks, and the reload and state update below are skipped.
                    performStateChange()

                    // Re-reads the schedule after the change. A null result skips the state
                    // update, but polling is still restarted below.
                    scheduleRepository.getScheduleById(id)?.let { localSchedule ->

                        try {
                            // Diagnostic payload. The `!!` on the user profile and workplace
                            // coordinates makes a missing value throw into the inner catch, where
                            // it is only reported; the state update after that catch still runs.
                            val data = CheckingInOutExceptionData(
                                userId = userDataHolder.userProfile!!.id,
                                scheduleId = id,
                                lat = lat,
                                lon = lon,
                                scheduleLat = localSchedule.workplace.location.coordinates!!.lat,
                                scheduleLon = localSchedule.workplace.location.coordinates!!.lon,
                                distance = getDistance(
                                    workerLat = lat,
                                    workerLng = lon,
                                    workerWorkPlaceLat = localSchedule.workplace.location.coordinates!!.lat,
                                    workerWorkPlaceLng = localSchedule.workplace.location.coordinates!!.lon,
                                )
                            )

                            // At most one branch fires, chosen by the status the server returned.
                            // Example: a check-out that leaves the schedule `COMPLETED` with view
                            // type `COMPLETE_DOC_NEED` opens photo confirmation. It then returns
                            // from the coroutine, so the state post and `startRepeat` below are
                            // skipped on that path.
                            when {
                                localSchedule.status == StatusTypeModel.COMPLETED && JobCardLogicHelper(
                                    localSchedule
                                ).detectViewType() == JobCardLogicHelper.ViewTypes.COMPLETE_DOC_NEED
                                        && checkOut -> {
                                    val fragment = ConfirmPhotoFragment()
                                    fragment.arguments = ConfirmPhotoFragment.getArgs(localSchedule, true)
                                    _sideEffect.postValue(ScheduleDetailsSideEffect.Navigation(fragment))
                                    return@launch
                                }
                                // The schedule is still `CHECKING_IN` after a check-in request.
                                // The report class depends on whether GPS or assisted GPS is
                                // enabled on the device.
                                localSchedule.status == StatusTypeModel.CHECKING_IN && checkIn -> {
                                    val report = TheApplication.instance.isGpsOrAGpsEnabled().let { isGpsEnabled ->
                                        if (isGpsEnabled) {
                                            CheckingInWithGeoException(data)
                                        } else {
                                            CheckingInNoGeoException(data)
                                        }
                                    }
                                    report.reportToFirebase()
                                }
                                // Same as the check-in case, for a schedule still `CHECKING_OUT`
                                // after a check-out request.
                                localSchedule.status == StatusTypeModel.CHECKING_OUT && checkOut -> {
                                    val report = TheApplication.instance.isGpsOrAGpsEnabled().let { isGpsEnabled ->
                                        if (isGpsEnabled) {
                                            CheckingOutWithGeoException(data)
                                        } else {
                                            CheckingOutNoGeoException(data)
                                        }
                                    }
                                    report.reportToFirebase()
                                }
                            }
                        } catch (e: Exception) {
                            e.reportToFirebase()
                        }

                        // Only the model is replaced; payment content, distance and the geo banner
                        // flag carry over from the previous state.
                        lastContentState = lastContentState.copy(model = localSchedule)
                        _state.postValue(lastContentState)
                        // The same schedule also goes to `scheduleLiveData` as a success outcome.
                        _scheduleLD.postValue(Outcome.success(localSchedule))
                    }
                    // Next reload comes 30 seconds later. `repeatHandler` was cleared at the
                    // start, so only this one polling chain runs.
                    startRepeat(id)
                } catch (e: HttpServerRequestException) {
                    // Polling resumes after any server error; a 404 is not shown as an error
                    startRepeat(id)
                    if (e.code != 404) {
                        e.reportToFirebase()
                        _scheduleLD.postValue(Outcome.failure(e))
                        _state.postValue(
                            ScheduleDetailsState.ErrorToGetSchedule(
                                throwable = e,
                                scheduleId = lastContentState.model.id
                            )
                        )
                    }
                } catch (t: Exception) {
                    // Any other failure is reported and shown as an error state. Polling is not
                    // restarted on this path. The error carries the id from `lastContentState`,
                    // which `checkIn` and `checkOut` also read.
                    t.reportToFirebase()
                    _scheduleLD.postValue(Outcome.failure(t))
                    _state.postValue(
                        ScheduleDetailsState.ErrorToGetSchedule(
                            throwable = t,
                            scheduleId = lastContentState.model.id
                        )
                    )
                }
            }
        }
    }

    private fun cancelJob(id: String, reason: String, reasonMessage: String) {
        callChangeState(id, false, false, null, null) {
            jobRepository.cancelJob(id, reason, reasonMessage)
        }
    }

    /**
     * Schedules whose QR type is `CHECK_OUT` or `CHECK_IN_CHECK_OUT` must check out by QR, so they
     * get the QR dialog. Any other type, for example `CHECK_IN`, calls the server directly.
     * Coordinates reach the QR request only when both are present.
     */
    private fun checkOut(id: String, lat: Double?, lon: Double?) {
        val localSchedule = lastContentState.model

        if (
            localSchedule.qrType != QRType.CHECK_OUT &&
            localSchedule.qrType != QRType.CHECK_IN_CHECK_OUT
        ) {
            callChangeState(id, true, false, lat, lon) {
                jobRepository.checkOutJob(id, lat, lon)
            }
        } else {
            showQrCodeScreen(
                localSchedule.id,
                R.string.qr_check_out_title,
                R.string.qr_check_out_description,
                if (lat != null && lon != null) LatLng(lat, lon) else null
            )
        }
    }

    /**
     * Mirrors `checkOut`: `CHECK_IN` and `CHECK_IN_CHECK_OUT` go to the QR dialog, and other QR
     * types call `checkInJob` directly.
     */
    private fun checkIn(id: String, lat: Double?, lon: Double?) {
        val localSchedule = lastContentState.model

        if (
            localSchedule.qrType != QRType.CHECK_IN &&
            localSchedule.qrType != QRType.CHECK_IN_CHECK_OUT
        ) {
            callChangeState(id, false, true, lat, lon) {
                jobRepository.checkInJob(id, lat, lon)
            }
        } else {
            showQrCodeScreen(
                localSchedule.id,
                R.string.qr_check_in_title,
                R.string.qr_check_in_description,
                if (lat != null && lon != null) LatLng(lat, lon) else null
            )
        }
    }

    /**
     * Confirms the worker will attend. It is sent without coordinates, so any report data built
     * afterwards has no worker position and a null distance.
     */
    private fun willGo(id: String) {
        callChangeState(id, false, false, null, null) {
            jobRepository.willComeToJob(id)
        }
    }

    /**
     * Encodes the link into a square QR bit matrix sized `284.dp`, then copies it into an
     * `RGB_565` bitmap one pixel at a time: set bits become black, clear bits white. An encoding
     * failure returns null, and the dialog then gets no image.
     */
    private fun generateQRCode(link: String): Bitmap? {
        return try {
            val bitMatrix = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 284.dp, 284.dp)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            bmp
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns null unless all four coordinates are known, for example when the worker position is
     * missing. Otherwise it returns `distanceToInMeters` between the two points, converted with
     * `toInt`.
     */
    internal fun getDistance(
        workerLat: Double?,
        workerLng: Double?,
        workerWorkPlaceLat: Double?,
        workerWorkPlaceLng: Double?,
    ): Int? {
        return if (workerLat != null
            && workerLng != null
            && workerWorkPlaceLat != null
            && workerWorkPlaceLng != null
        ) {
            LatLng(workerLat, workerLng).distanceToInMeters(
                LatLng(workerWorkPlaceLat, workerWorkPlaceLng)
            ).toInt()
        } else {
            null
        }
    }

    /**
     * Handles the banner's secondary button. The view type picks a destination: cancellation,
     * delay report, call centre, review, QR dialog, document template, photo confirmation or
     * support.
     */
    @Suppress("NestedBlockDepth")
    private fun onBannerClickNegative(
        model: ScheduleModel,
        viewType: JobCardLogicHelper.ViewTypes,
        latLng: AppLatLng?,
    ) {
        when (viewType) {
            JobCardLogicHelper.ViewTypes.DOC_CHECK_BOOK_LESS_THAN_48 -> {
                val fragment = StartCancellationFlowFragment.newInstance(model)
                _sideEffect.postValue(ScheduleDetailsSideEffect.Navigation(fragment))
            }
            JobCardLogicHelper.ViewTypes.BOOKED_GOING_30_MIN -> {
                val fragment = DelayedJobFragment()
                fragment.arguments = DelayedJobFragment.getArgs(model.id)
                _sideEffect.postValue(ScheduleDetailsSideEffect.Navigation(fragment))
            }
            JobCardLogicHelper.ViewTypes.FAILED -> {
                _sideEffect.postValue(ScheduleDetailsSideEffect.CallToCallCenter)
            }
            // Builds the review screen from `lastContentState.model` rather than the `model`
            // argument, so it uses the most recently polled review data.
            JobCardLogicHelper.ViewTypes.CONFIRMED_GET_MONEY -> {
                val fragment = SendJobReviewFragment.newInstance(
                    lastContentState.model.id,
                    lastContentState.model.reviewModel
                )
                _sideEffect.postValue(ScheduleDetailsSideEffect.Navigation(fragment))
            }
            JobCardLogicHelper.ViewTypes.IN_PROGRESS_WITH_QR, JobCardLogicHelper.ViewTypes.COMPLETED_WITH_QR -> {
                // QR dialog with no title. The banner's `AppLatLng` is converted to the `LatLng`
                // the repository expects, and stays null when the position is unknown.
                showQrCodeScreen(
                    model.id,
                    title = null,
                    description = R.string.qr_banner_description,
                    coords = latLng?.let { LatLng(latLng.latitude, latLng.longitude) }
                )
            }
            ViewTypes.IN_PROGRESS_DOC_NEED -> {
                // The document template screen opens without arguments.
                val fragment = DocTemplateFragment()

                _sideEffect.postValue(ScheduleDetailsSideEffect.Navigation(fragment))
            }
            ViewTypes.COMPLETE_DOC_CHECK -> {
                val fragment = ConfirmPhotoFragment()
                fragment.arguments = ConfirmPhotoFragment.getArgs(model)
                _sideEffect.postValue(ScheduleDetailsSideEffect.Navigation(fragment))
            }
            ViewTypes.COMPLETE_DOC_NEED,
            ViewTypes.COMPLETE_DOC_ERROR -> {
                val fragment = SupportFragment()
                _sideEffect.postValue(ScheduleDetailsSideEffect.Navigation(fragment))
            }
            else -> {
                // The error object is only reported, never thrown, so an unmapped view type leaves
                // the screen unchanged.
                NotImplementedError("Action left for viewType ${viewType.name} for schedule with id ${model.id} not implemented yet").reportToFirebase()
            }
        }
    }

    /**
     * Handles the banner's primary button. Pre-arrival and `FAILED` states check in, in-progress
     * states check out, finished states open the review, and document problems open photo
     * confirmation.
     */
    @Suppress("NestedBlockDepth")
    private fun onBannerClickPositive(
        model: ScheduleModel,
        viewType: JobCardLogicHelper.ViewTypes,
        latLng: AppLatLng?,
    ) {
        when (viewType) {
            JobCardLogicHelper.ViewTypes.DOC_CHECK_BOOK_LESS_THAN_48 -> {
                willGo(model.id)
            }
            JobCardLogicHelper.ViewTypes.BOOKED_GOING_30_MIN,
            JobCardLogicHelper.ViewTypes.DELAYED,
            JobCardLogicHelper.ViewTypes.WAITING,
            JobCardLogicHelper.ViewTypes.CHECKING_IN -> {
                checkIn(model.id, latLng?.latitude, latLng?.longitude)
            }
            JobCardLogicHelper.ViewTypes.FAILED -> {
                // A `FAILED` job also offers check-in, the same as waiting or delayed jobs.
                checkIn(model.id, latLng?.latitude, latLng?.longitude)
            }
            JobCardLogicHelper.ViewTypes.CONFIRMED_GET_MONEY -> {
                val fragment = TransferListFragment.newInstance(true)
                _sideEffect.postValue(ScheduleDetailsSideEffect.Navigation(fragment))
            }
            JobCardLogicHelper.ViewTypes.IN_PROGRESS_WITH_QR,
            JobCardLogicHelper.ViewTypes.IN_PROGRESS_DOC_NEED,
            JobCardLogicHelper.ViewTypes.IN_PROGRESS,
            JobCardLogicHelper.ViewTypes.CHECKING_OUT -> {
                // The finish-job analytics event is sent before `checkOut`, so it is recorded even
                // when the QR dialog opens instead of a server call.
                MetricaReporter.sendReport(WButtonsFinishJobReport())
                checkOut(model.id, latLng?.latitude, latLng?.longitude)
            }
            JobCardLogicHelper.ViewTypes.COMPLETED_WITH_QR,
            JobCardLogicHelper.ViewTypes.COMPLETE_DOC_CHECK,
            JobCardLogicHelper.ViewTypes.COMPLETED -> {
                // As in the negative handler, review data comes from the current state model, not
                // from the banner's copy.
                val fragment = SendJobReviewFragment.newInstance(
                    lastContentState.model.id,
                    lastContentState.model.reviewModel
                )
                _sideEffect.postValue(ScheduleDetailsSideEffect.Navigation(fragment))
            }
            ViewTypes.COMPLETE_DOC_NEED,
            ViewTypes.COMPLETE_DOC_ERROR -> {
                val fragment = ConfirmPhotoFragment()
                fragment.arguments = ConfirmPhotoFragment.getArgs(model)
                _sideEffect.postValue(ScheduleDetailsSideEffect.Navigation(fragment))
            }
            ViewTypes.CANCELLED,
            ViewTypes.TOO_LATE,
            ViewTypes.CANCELLED_CONTEST,
            ViewTypes.DOC_CHECKED -> {
                val fragment = SupportFragment()
                _sideEffect.postValue(ScheduleDetailsSideEffect.Navigation(fragment))
            }
            ViewTypes.DOC_CHECK_BOOKED, ViewTypes.GOING ->{
                // With operator approval the worker is asked to call the schedule's phone;
                // otherwise the support screen opens.
                _sideEffect.postValue(
                    if (model.isOperatorApproval) {
                        ScheduleDetailsSideEffect.Call(model.phone)
                    } else {
                        ScheduleDetailsSideEffect.Navigation(SupportFragment())
                    }
                )
            }
            else -> {
                NotImplementedError("Action right for viewType ${viewType.name} for model ${model.id} not implemented yet").reportToFirebase()
            }
        }
    }

    /**
     * Opens the instruction dialog for pre-start view types. `isQrBased` is false for `BOOKED` and
     * true for `GOING`, `BOOKED_GOING_30_MIN`, `WAITING` and `DELAYED`. Any other view type leaves
     * it null and shows nothing.
     */
    @Suppress("NestedBlockDepth")
    private fun onBannerClickStartJob(
        model: ScheduleModel,
        viewType: JobCardLogicHelper.ViewTypes,
    ) {
        val isQrBased = when (viewType) {
            ViewTypes.BOOKED -> false
            ViewTypes.GOING,
            ViewTypes.BOOKED_GOING_30_MIN,
            ViewTypes.WAITING,
            ViewTypes.DELAYED -> true

            else -> null
        }
        isQrBased?.let {
            val fragment = InstructionDetailFragment()
            fragment.arguments = InstructionDetailFragment.putArgs(
                InstructionModel(
                    isQrBased,
                    model.isOperatorApproval,
                    model.phone,
                    model.documents
                )
            )
            _sideEffect.postValue(ScheduleDetailsSideEffect.ShowDialog(fragment))
        }
    }

    /**
     * Tax and legal-instruction rows are shown only for SELF_EMPLOYED jobs. The payment type
     * always shows and the promo never does.
     */
    private fun setPaymentContent() {
        val schedule = lastContentState.model
        val helper = ScheduleSalaryHelper(schedule)
        // Replaces only `paymentContent` and does not post. The caller must publish
        // `lastContentState` afterwards, as `InitScreen` does.
        lastContentState = lastContentState.copy(
            paymentContent = PaymentContent(
                salaryText = UiText.DynamicString(helper.getSalaryString(false)),
                jobSalaryType = schedule.salaryType,
                dateOfPaymentType = schedule.workplace.client.dateOfPayment,
                isPaymentTypeVisible = true,
                isPromoVisible = false,
                isTaxVisible = schedule.legalType == JobLegalType.SELF_EMPLOYED,
                taxText = UiText.StringResource(R.string.schedule_tax_label),
                taxValueText = UiText.DynamicString(helper.getTaxString()),
                legalTypeInstructionText = UiText.StringResource(R.string.schedule_tender_info),
                isLegalInstructionVisible = schedule.legalType == JobLegalType.SELF_EMPLOYED
            )
        )
    }

    /**
     * Fetches a QR link for the schedule, renders it and shows it in a bottom dialog, with the
     * shared loader on during the request. On failure the exception handler records the error and
     * still shows the dialog, with title, description and image all null.
     */
    private fun showQrCodeScreen(scheduleId: String, title: Int?, description: Int?, coords: LatLng?) {
        runSafety(
            {
                // The loader comes on before the network request.
                _loaderLD.postValue(Outcome.loading(true))
                val qrCode = scheduleRepository.getQRCode(scheduleId, coords)
                _sideEffect.postValue(
                    ScheduleDetailsSideEffect.ShowDialog(
                        QRCodeBottomFragment.newInstance(
                            QrCodeDataUIModel(title, description, generateQRCode(qrCode.qrLink))
                        )
                    )
                )
                // The loader is turned off only after the dialog has been posted; the failure
                // handler does the same, so the loader never stays on.
                _loaderLD.postValue(Outcome.loading(false))
            },
            CoroutineExceptionHandler { _, throwable ->
                recordException(throwable)
                _sideEffect.postValue(
                    ScheduleDetailsSideEffect.ShowDialog(
                        QRCodeBottomFragment.newInstance(
                            QrCodeDataUIModel(null, null, null)
                        )
                    )
                )
                _loaderLD.postValue(Outcome.loading(false))
            }
        )
    }

    /**
     * Emits `Outcome` values for the schedule: loading, success or failure. The loading flag comes
     * from `needLoading`.
     */
    private val _scheduleLD = InstructionEmitter<Outcome<ScheduleModel>>()
    val scheduleLiveData: LiveData<Outcome<ScheduleModel>>
        get() = _scheduleLD
    val sideEffect: LiveData<ScheduleDetailsSideEffect>
        get() = _sideEffect
    /**
     * A `Handler` built without a `Looper` uses the Looper of the thread that creates the
     * ViewModel, so polling callbacks run on that thread.
     */
    private val repeatHandler = Handler()

    /**
     * Loader visibility used only by the QR request flow.
     */
    private val _loaderLD = InstructionEmitter<Outcome<Boolean>>()
    val loaderLiveData: LiveData<Outcome<Boolean>>
        get() = _loaderLD

    /**
     * Each call cancels the previous fetch, so only the newest result is applied. A success is
     * always emitted to `scheduleLiveData`, but the screen state is rebuilt only when `Content`
     * exists and the fetched model differs from the current one. For example, a poll that returns
     * an equal model posts no new state.
     */
    fun getScheduleById(id: String, needLoading: Boolean = false) {
        _scheduleLD.postValue(Outcome.loading(needLoading))
        scheduleGetJob?.cancel()
        scheduleGetJob = viewModelScope.launch {
            try {
                val schedule = scheduleRepository.getScheduleById(id)
                _scheduleLD.postValue(Outcome.loading(false))
                schedule?.let { localSchedule ->
                    _scheduleLD.postValue(Outcome.success(localSchedule))

                    // `isInit` becomes false to mark a refresh rather than the initial render.
                    if (::lastContentState.isInitialized && localSchedule != lastContentState.model) {
                        // A coordinator name produces a client card with that name and the
                        // schedule phone; without a name the card shows `NoData`.
                        lastContentState = if (localSchedule.coordinatorName != null) {
                            lastContentState.copy(
                                model = localSchedule,
                                isInit = false,
                                clientCard = ClientCard.Content(
                                    label = localSchedule.coordinatorName!!,
                                    phone = localSchedule.phone
                                )
                            )
                        } else {
                            lastContentState.copy(
                                model = localSchedule,
                                isInit = false,
                                clientCard = ClientCard.NoData
                            )
                        }

                        _state.postValue(lastContentState)
                    }
                }
            } catch (e: CancellationException) {
                recordException(e)
            } catch (t: Throwable) {
                recordException(t)
                _scheduleLD.postValue(Outcome.Failure(t))
                // An error state needs the schedule id from `Content`, so before `InitScreen` only
                // the failure outcome is posted.
                if (::lastContentState.isInitialized) {
                    _state.postValue(
                        ScheduleDetailsState.ErrorToGetSchedule(
                            throwable = t,
                            scheduleId = lastContentState.model.id
                        )
                    )
                }
            }
        }
    }

    // Reloads the schedule every 30 seconds
    internal fun startRepeat(id: String) {
        // The first reload runs 30 seconds after this call, and the runnable then reschedules
        // itself. The chain stops only when `repeatHandler` drops its callbacks, as
        // `callChangeState` and `onCleared` do.
        repeatHandler.postDelayed(object : Runnable {
            override fun run() {
                getScheduleById(id)
                repeatHandler.postDelayed(this, 30_000L)
            }
        }, 30_000L)
    }

    override fun onCleared() {
        // Removes the pending poll so the self-rescheduling runnable stops once the ViewModel is
        // gone.
        repeatHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    /**
     * Single entry point for screen events. Most branches read `lastContentState`, so they depend
     * on `InitScreen` having run.
     */
    fun uiAction(action: ScheduleDetailsAction) {
        when (action) {
            is ScheduleDetailsAction.BannerClickCallCoordinator -> {
                _sideEffect.postValue(ScheduleDetailsSideEffect.Call(phone = action.phone))
            }
            // Recomputes only the wrong-geo banner flag, from the current model and its view type.
            ScheduleDetailsAction.ReloadGeoState -> {
                val schedule = lastContentState.model
                lastContentState = lastContentState.copy(
                    isShouldShowWrongGeoStateBanner = schedule.shouldShowWrongGeoState(
                        JobCardLogicHelper(schedule).detectViewType()
                    )
                )
                _state.postValue(lastContentState)
            }
            is ScheduleDetailsAction.BannerClickPositive -> onBannerClickPositive(
                action.model,
                action.viewType,
                action.coords
            )
            is ScheduleDetailsAction.BannerClickNegative -> onBannerClickNegative(
                action.model,
                action.viewType,
                action.coords
            )
            is ScheduleDetailsAction.ClickAddPhotoButton -> {
                // Opens photo confirmation for the current model, passing `true` to `getArgs` as
                // the check-out branch of `callChangeState` does.
                val fragment = ConfirmPhotoFragment()
                fragment.arguments = ConfirmPhotoFragment.getArgs(lastContentState.model, true)
                _sideEffect.postValue(ScheduleDetailsSideEffect.Navigation(fragment))
            }
            is ScheduleDetailsAction.BannerClickStartJob -> onBannerClickStartJob(
                action.model,
                action.viewType
            )
            ScheduleDetailsAction.BackBtnPressed -> _sideEffect.postValue(ScheduleDetailsSideEffect.NavigateBack)
            ScheduleDetailsAction.BannerClickNeedHelp -> {
                val fragment = SupportFragment()
                _sideEffect.postValue(ScheduleDetailsSideEffect.Navigation(fragment))
            }
            ScheduleDetailsAction.ReloadModel -> {
                // Reloads without a loader, just like a poll.
                getScheduleById(lastContentState.model.id)
            }
            is ScheduleDetailsAction.InitScreen -> {
                // Starts from a fresh `Content` marked `isInit`, fills in payment content and
                // posts it. Then it runs a full fetch with a loader and starts polling.
                lastContentState =
                    ScheduleDetailsState.Content(
                        model = action.model,
                        isInit = true,
                        isShouldShowWrongGeoStateBanner = action.model.shouldShowWrongGeoState(
                            JobCardLogicHelper(action.model).detectViewType()
                        )
                    )
                setPaymentContent()
                _state.postValue(lastContentState)

                getScheduleById(lastContentState.model.id, true)
                startRepeat(lastContentState.model.id)
            }
            is ScheduleDetailsAction.ReloadGeoDistance -> {
                // The distance is measured from the new position to the workplace's
                // `locationAlternative`, read as element 0 for latitude and element 1 for
                // longitude. A list with fewer than two elements throws.
                lastContentState = lastContentState.copy(
                    distance = action.newLatLng.distanceToInMeters(
                        LatLng(
                            lastContentState.model.workplace.locationAlternative[0],
                            lastContentState.model.workplace.locationAlternative[1]
                        )
                    )
                )
                _state.postValue(lastContentState)
            }
            ScheduleDetailsAction.CloseQrCodeBanner -> {
                // Reloads the schedule with the loader shown after the QR dialog closes.
                getScheduleById(lastContentState.model.id, true)
            }
            ScheduleDetailsAction.HowToGetMoneyPressed -> {
                // The `when` is used as a value, so its two branches cover every legal type:
                // civil-law jobs get one guide URL and self-employed jobs the other.
                val url = when (lastContentState.model.legalType) {
                    JobLegalType.CIVIL_LAW -> {
                        UrlProvider.howToGetMoneyCivilLaw
                    }
                    JobLegalType.SELF_EMPLOYED -> {
                        UrlProvider.howToGetMoneyUrl
                    }
                }
                val fragment = BaseLegalFragment.newInstance(url)
                _sideEffect.postValue(ScheduleDetailsSideEffect.Navigation(fragment))
            }
            ScheduleDetailsAction.LegalTypeInstructionPressed -> {
                // Opens the fixed self-employment guide URL, whatever the job's legal type.
                _sideEffect.postValue(ScheduleDetailsSideEffect.Navigation(BaseLegalFragment().apply { arguments = BaseLegalFragment.args(UrlProvider.everythingAboutSelfEmployee) }))
            }
            ScheduleDetailsAction.ChangeReviewPressed -> {
                // Opens the review screen prefilled with the current model's review, so an
                // existing review can be edited.
                val fragment = SendJobReviewFragment.newInstance(
                    lastContentState.model.id,
                    lastContentState.model.reviewModel
                )
                _sideEffect.postValue(ScheduleDetailsSideEffect.Navigation(fragment))
            }
        }
    }

}
