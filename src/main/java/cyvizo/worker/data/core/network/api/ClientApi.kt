/*
 * Declares the backend's HTTP contract as Retrofit suspend calls. It covers phone and SMS-code
 * login, profile edits, job search and booking, shift check-in and check-out, chats, documents,
 * saved filters, legal papers, payouts and cards, plus a few calls to absolute external addresses
 * for bank lookup, geocoding, push registration and file download. Most paths come from the
 * companion's string constants and resolve against the base URL of the Retrofit instance that
 * builds the implementation; methods with an @Url parameter send to the address given instead.
 * Several paths, such as schedule/{id} and user/profile, are shared, and only the HTTP method and
 * body type tell the operations apart.
 */
package cyvizo.worker.data.core.network.api

import cyvizo.worker.data.core.network.client.redirect.RedirectLocationData
import cyvizo.worker.data.entity.network.auth.request.LoginByPhoneNumberRequest
import cyvizo.worker.data.entity.network.auth.request.LoginConfirmSmsCodeRequest
import cyvizo.worker.data.entity.network.auth.response.LoginByPhoneNumberResponse
import cyvizo.worker.data.entity.network.auth.response.LoginConfirmSmsCodeResponse
import cyvizo.worker.data.entity.network.home.chat.request.SendMessageToChatRequest
import cyvizo.worker.data.entity.network.home.chat.response.chats.ChatWrappedResponse
import cyvizo.worker.data.entity.network.home.chat.response.message.ChatMessagesResponse
import cyvizo.worker.data.entity.network.home.common.request.SimpleIdRequest
import cyvizo.worker.data.entity.network.home.common.response.CityPaginationResponse
import cyvizo.worker.data.entity.network.home.common.response.DeductionPaginationResponse
import cyvizo.worker.data.entity.network.home.common.response.EmptyBodyResponse
import cyvizo.worker.data.entity.network.home.common.response.QRCodeResponse
import cyvizo.worker.data.entity.network.home.common.response.SimpleMessageResponse
import cyvizo.worker.data.entity.network.home.common.response.SimpleOkResponse
import cyvizo.worker.data.entity.network.home.dictionary.CitizenshipListResponse
import cyvizo.worker.data.entity.network.home.documents.request.CreateDocumentRequest
import cyvizo.worker.data.entity.network.home.documents.response.CreateDocumentResponse
import cyvizo.worker.data.entity.network.home.documents.response.DocumentPaginationResponse
import cyvizo.worker.data.entity.network.home.documents.response.RequiredDocumentPaginationResponse
import cyvizo.worker.data.entity.network.home.documents.response.UploadDocumentResponse
import cyvizo.worker.data.entity.network.home.filters.request.GeocoderRequestParameters
import cyvizo.worker.data.entity.network.home.filters.request.SaveFilterRequest
import cyvizo.worker.data.entity.network.home.filters.request.SelectFastFilterRequest
import cyvizo.worker.data.entity.network.home.filters.response.BrandListResponse
import cyvizo.worker.data.entity.network.home.filters.response.FiltersPaginationResponse
import cyvizo.worker.data.entity.network.home.filters.response.GeocoderYandexResponse
import cyvizo.worker.data.entity.network.home.filters.response.SaveFilterResponse
import cyvizo.worker.data.entity.network.home.geo.GeoDataByCoordinateResponse
import cyvizo.worker.data.entity.network.home.geo.GeoDataListByQueryResponse
import cyvizo.worker.data.entity.network.home.job.request.CancelJobRequest
import cyvizo.worker.data.entity.network.home.job.request.CheckInOutRequest
import cyvizo.worker.data.entity.network.home.job.request.SendAppReviewRequest
import cyvizo.worker.data.entity.network.home.job.request.SendReviewRequest
import cyvizo.worker.data.entity.network.home.job.request.TakeJobRequest
import cyvizo.worker.data.entity.network.home.job.request.TakeMultiJobRequest
import cyvizo.worker.data.entity.network.home.job.request.WillComeRequest
import cyvizo.worker.data.entity.network.home.job.request.WillLateRequest
import cyvizo.worker.data.entity.network.home.job.response.CheckInOutResponse
import cyvizo.worker.data.entity.network.home.job.response.FinishedJobsResponse
import cyvizo.worker.data.entity.network.home.job.response.JobPaginationResponse
import cyvizo.worker.data.entity.network.home.job.response.JobResponse
import cyvizo.worker.data.entity.network.home.job.response.SpecListResponse
import cyvizo.worker.data.entity.network.home.job.response.TakeJobPaginationResponse
import cyvizo.worker.data.entity.network.home.job.response.TakeJobResponse
import cyvizo.worker.data.entity.network.home.legal.request.SignDocumentRequest
import cyvizo.worker.data.entity.network.home.legal.response.LegalPaginationResponse
import cyvizo.worker.data.entity.network.home.mindbox.AzureRequestBody
import cyvizo.worker.data.entity.network.home.mindbox.GetEndpointHabIdResponse
import cyvizo.worker.data.entity.network.home.profile.request.GetSelfEmployeeStateRequest
import cyvizo.worker.data.entity.network.home.profile.request.SelfEmployeeConnectionChangeRequest
import cyvizo.worker.data.entity.network.home.profile.request.SubscribeAgreementBodyRequest
import cyvizo.worker.data.entity.network.home.profile.request.UpdateProfileRequest
import cyvizo.worker.data.entity.network.home.profile.request.UpdateSingleFieldsProfileRequest
import cyvizo.worker.data.entity.network.home.profile.request.UpdateUserBirthday
import cyvizo.worker.data.entity.network.home.profile.request.UpdateUserCitizenship
import cyvizo.worker.data.entity.network.home.profile.request.UpdateUserCustomSpec
import cyvizo.worker.data.entity.network.home.profile.request.UpdateUserGender
import cyvizo.worker.data.entity.network.home.profile.request.UpdateUserGeo
import cyvizo.worker.data.entity.network.home.profile.request.UpdateUserSnils
import cyvizo.worker.data.entity.network.home.profile.request.UpdateUserSpec
import cyvizo.worker.data.entity.network.home.profile.response.GetSelfEmployeeStateResponse
import cyvizo.worker.data.entity.network.home.profile.response.InterviewListResponse
import cyvizo.worker.data.entity.network.home.profile.response.NotificationPagingResponse
import cyvizo.worker.data.entity.network.home.profile.response.SelfEmployeeConnectionChangeResponse
import cyvizo.worker.data.entity.network.home.profile.response.UserProfileResponse
import cyvizo.worker.data.entity.network.home.qr.QrCodeBody
import cyvizo.worker.data.entity.network.home.schedule.response.SchedulePaginationResponse
import cyvizo.worker.data.entity.network.home.schedule.response.ScheduleResponse
import cyvizo.worker.data.entity.network.home.transactions.request.AddCardRequest
import cyvizo.worker.data.entity.network.home.transactions.request.AddINNRequest
import cyvizo.worker.data.entity.network.home.transactions.request.FindBankByBikRequest
import cyvizo.worker.data.entity.network.home.transactions.request.WithdrawMoneyRequest
import cyvizo.worker.data.entity.network.home.transactions.response.BalanceResponse
import cyvizo.worker.data.entity.network.home.transactions.response.CardPaginationResponse
import cyvizo.worker.data.entity.network.home.transactions.response.CardResponse
import cyvizo.worker.data.entity.network.home.transactions.response.FindBankByBikResponse
import cyvizo.worker.data.entity.network.home.transactions.response.TransactionPaginationResponse
import cyvizo.worker.data.entity.network.home.transactions.response.TransactionResponse
import cyvizo.worker.data.entity.network.home.transactions.response.UnsignedActCountResponse
import cyvizo.worker.data.entity.network.mindbox.MindboxRequest
import cyvizo.worker.domain.models.common.FnsConnectionResponse

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit generates the implementation at runtime. Because every method is suspend, a non-2xx
 * reply makes the call throw HttpException instead of returning. Typed results come from the
 * converter registered on that Retrofit instance, so callers need their own error handling around
 * each call.
 */
interface ClientApi {

    /**
     * Retrofit splits each entry at its first colon, so this adds a header named @ with value
     * NoAuth and a header e_h with value 1; e_h is the same text as HEADER_KEY below.
     * EP_LOGIN_BY_PHONE_NUMBER already carries its own query string, which Retrofit keeps when it
     * resolves the path.
     */
    @Headers("@:NoAuth", "e_h:1")
    @POST(EP_LOGIN_BY_PHONE_NUMBER)
    suspend fun loginByPhoneNumber(@Body request: LoginByPhoneNumberRequest): LoginByPhoneNumberResponse

    /**
     * Carries the same @ NoAuth marker as the phone login, but not the e_h header.
     */
    @Headers("@:NoAuth")
    @POST(EP_CONFIRM_SMS_NUMBER)
    suspend fun loginConfirmSmsCode(@Body request: LoginConfirmSmsCodeRequest): LoginConfirmSmsCodeResponse

    /**
     * registerUserProfile and updateUserProfile both POST to user/register and differ only in body
     * type: here the full UpdateProfileRequest, there UpdateSingleFieldsProfileRequest.
     */
    @POST(EP_USER_REGISTER)
    suspend fun registerUserProfile(@Body request: UpdateProfileRequest): EmptyBodyResponse

    @GET(EP_GET_PROFILE)
    suspend fun getProfile(): UserProfileResponse

    @GET(EP_INTERVIEWS)
    suspend fun getInterviews() : InterviewListResponse

    @POST(EP_INTERVIEW)
    suspend fun postInterviewRequest(@Body request: SimpleIdRequest) : EmptyBodyResponse


    /**
     * Retrofit drops any nullable parameter left null from the query string, so an omitted radius,
     * dates, text, specs, types, documents, brands or duration means no filter on that field
     * rather than an empty one. Non-null defaults are always sent: a call with only lat, lon and
     * startDate still sends inactive=true, merge=true, regular=true, limit=5000 and hottest=false.
     * brands[] is repeated once per element, so two brands give brands[]=a&brands[]=b. dates,
     * specs, types and documents are single strings, so any joining of several values happens
     * before the call.
     */
    @GET(EP_GET_JOBS)
    suspend fun getJobs(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("radius") radius: Double? = null,
        @Query("start") startDate: String,
        @Query("q[date][in]") dates: String? = null,
        @Query("q[text][equal]") query: String? = null,
        @Query("q[spec][in]") specs: String? = null,
        @Query("q[types][in]") regularOrOnceTypeParam: String? = null,
        @Query("inactive") inactive: Boolean = true,
        @Query("merge") merge: Boolean = true,
        @Query("regular") regular: Boolean = true,
        @Query("limit") limit: Int = 5000,
        @Query("q[documents][in]") documents: String? = null,
        @Query("hottest") isRecommended: Boolean = false,
        @Query("brands[]") brands: List<String>? = null,

        @Query("duration") jobDuration: String? = null
    ): JobPaginationResponse


    /**
     * A null max is left out of the query entirely, so only id is sent.
     */
    @GET(EP_SIMILAR)
    suspend fun getSimilarJobs(
        @Query("id") id: String,
        @Query("max") max: Int?
    ): JobPaginationResponse

    /**
     * Hits the same search path as getJobs, but inactive defaults to false here where getJobs
     * defaults to true. It sends no start, regular or limit parameter.
     */
    @GET(EP_GET_JOBS)
    suspend fun getJobsOnDate(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("q[date][in]") date: String,
        @Query("radius") radius: Double? = null,
        @Query("inactive") inactive: Boolean = false,
        @Query("merge") merge: Boolean = true
    ): JobPaginationResponse

    /**
     * The id fills the path segment, and others=true and merge=true are appended unless the caller
     * overrides them.
     */
    @GET(EP_GET_JOB + "/{id}")
    suspend fun getJobById(
        @Path("id") id: String,
        @Query("others") others: Boolean = true,
        @Query("merge") merge: Boolean = true
    ): JobResponse

    /**
     * POST, GET and DELETE on schedule/{id} are separate operations. This one books the picked
     * date, getScheduleById reads it, and cancelWork deletes it, so the HTTP method alone decides
     * the action.
     */
    @POST(EP_SCHEDULE + "/{id}")
    suspend fun takeWork(
        @Body request: TakeJobRequest,
        @Path("id") pickedDateId: String
    ): TakeJobResponse

    /**
     * Books several entries in one request and answers with a paginated list of results rather
     * than a single TakeJobResponse.
     */
    @POST(EP_SCHEDULE_MULTIPLE)
    suspend fun takeMultiJob(@Body request: TakeMultiJobRequest): TakeJobPaginationResponse

    /**
     * getSchedule filters with the q[status][in] key, while getScheduleNew sends a plain status
     * key to the same schedules path. In both, a null status drops the filter from the query.
     */
    @GET(EP_SCHEDULES)
    suspend fun getSchedule(
        @Query("q[status][in]")
        queryStatusIn: String?,
        @Query("limit") limit: Int,
        @Query("page")
        page: Int
    ): SchedulePaginationResponse

    @GET(EP_SCHEDULES)
    suspend fun getScheduleNew(
        @Query("status") status: String?,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): SchedulePaginationResponse

    @GET(EP_SCHEDULE + "/{id}")
    suspend fun getScheduleById(
        @Path("id") id: String
    ): ScheduleResponse

    /**
     * The literal checkin and checkout segments here have the same text as EP_CHECK_IN_POSTFIX and
     * EP_CHECK_OUT_POSTFIX but do not reference them, so editing a constant alone does not move
     * these paths.
     */
    @POST(EP_SCHEDULE + "/{id}/checkin")
    suspend fun checkInJob(
        @Body checkInOutRequest: CheckInOutRequest,
        @Path("id") workId: String
    ): CheckInOutResponse

    @POST(EP_SCHEDULE + "/{id}/checkout")
    suspend fun checkOutJob(
        @Body checkInOutRequest: CheckInOutRequest,
        @Path("id") workId: String
    ): CheckInOutResponse

    @HTTP(method = "DELETE", path = EP_SCHEDULE + "/{id}", hasBody = true)
    suspend fun cancelWork(@Body request: CancelJobRequest, @Path("id") scheduleId: String): SimpleOkResponse

    /**
     * Resolves to schedule/{id}/go; willLateAtJob below posts to schedule/{id}/delay with a
     * WillLateRequest body.
     */
    @POST(EP_SCHEDULE + "/{id}/" + EP_WILL_COME_POSTFIX)
    suspend fun willComeToJob(
        @Body willComeRequest: WillComeRequest,
        @Path("id") workId: String
    ): SimpleOkResponse

    @POST(EP_SCHEDULE + "/{id}/" + EP_WILL_LATE_POSTFIX)
    suspend fun willLateAtJob(
        @Body willComeRequest: WillLateRequest,
        @Path("id") workId: String
    ): SimpleOkResponse

    /**
     * Reads the v2 specs path, not EP_INFO_SPECS, whose constant embeds its own array=1 query.
     */
    @GET(EP_INFO_SPECS_V2)
    suspend fun getInfoSpecs(): SpecListResponse

    @GET(EP_GEO_SUGGESTIONS)
    suspend fun getGeoSuggestions(
        @Query("text") query: String,
        @Query("limit") limit: Int
    ): GeoDataListByQueryResponse

    @GET(EP_GEO_BY_COORDINATES)
    suspend fun getGeoByCoordinates(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double
    ): GeoDataByCoordinateResponse

    @GET(EP_GET_DEDUCTION)
    suspend fun getDeductions(): DeductionPaginationResponse

    @GET(EP_FINISHED_JOBS)
    suspend fun getCountOfFinishedJobs(): FinishedJobsResponse

    /**
     * Unlike the per-field PATCH calls that follow, this one posts its partial field set to the
     * registration path.
     */
    @POST(EP_USER_REGISTER)
    suspend fun updateUserProfile(@Body request: UpdateSingleFieldsProfileRequest): EmptyBodyResponse

    /**
     * Each PATCH from here on targets user/profile with a different body type, so which profile
     * field changes is decided by the request class passed, not by the path.
     */
    @PATCH(EP_GET_PROFILE)
    suspend fun updateUserBirthday(@Body request: UpdateUserBirthday): EmptyBodyResponse

    @PATCH(EP_GET_PROFILE)
    suspend fun updateUserCitizenship(@Body request: UpdateUserCitizenship): EmptyBodyResponse

    @PATCH(EP_GET_PROFILE)
    suspend fun updateUserGender(@Body request: UpdateUserGender): EmptyBodyResponse

    @PATCH(EP_GET_PROFILE)
    suspend fun updateUserCustomSpecs(@Body request: UpdateUserCustomSpec): EmptyBodyResponse

    @PATCH(EP_GET_PROFILE)
    suspend fun updateUserGeo(@Body request: UpdateUserGeo): EmptyBodyResponse

    @PATCH(EP_GET_PROFILE)
    suspend fun updateUserSpecs(@Body request: UpdateUserSpec): EmptyBodyResponse

    @PATCH(EP_GET_PROFILE)
    suspend fun updateUserSnils(@Body request: UpdateUserSnils): EmptyBodyResponse

    @PATCH(EP_GET_PROFILE)
    suspend fun updateUserSubscription(@Body request: SubscribeAgreementBodyRequest): EmptyBodyResponse

    @Multipart
    @PATCH("user/profile")
    suspend fun uploadUserAvatar(@Part file: MultipartBody.Part): SimpleOkResponse

    /**
     * limit and page are both required here, unlike getDocuments, whose paging parameters have
     * defaults.
     */
    @GET(EP_GET_TRANSACTIONS)
    suspend fun getTransactions(
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): TransactionPaginationResponse

    @GET(EP_GET_TRANSACTION + "/{id}")
    suspend fun getTransaction(
        @Path("id") transactionId: String
    ): TransactionResponse

    /**
     * Resolves to user/transaction/{id}/act and sends no body, only the id in the path.
     */
    @POST(EP_GET_TRANSACTION + "/{id}/" + EP_GET_TRANSACTIONS_ACT_POSTFIX)
    suspend fun signAct(
        @Path("id") transactionId: String,
    ): SimpleOkResponse

    /**
     * A null deleted leaves q[deleted] out of the query, so the list comes back without that
     * filter.
     */
    @GET(EP_GET_NOTIFICATIONS)
    suspend fun getNotifications(
        @Query("q[deleted]") deleted: Boolean?,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): NotificationPagingResponse

    /**
     * Reading a notification is expressed as DELETE on notification/{id}; there is no other
     * read-marking call for notifications in this interface.
     */
    @DELETE(EP_GET_NOTIFICATION + "/{id}")
    suspend fun markNotificationAsRead(
        @Path("id") notificationId: String
    ): SimpleOkResponse

    /**
     * Bookmarks come back as the same JobPaginationResponse used for search. PUT and DELETE on
     * favorites/{id} add or remove a single job.
     */
    @GET(EP_BOOKMARKS)
    suspend fun getBookmarks(
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): JobPaginationResponse

    @PUT("$EP_BOOKMARKS/{id}")
    suspend fun addJobInTheBookmark(@Path("id") jobId: String): SimpleOkResponse

    @DELETE("$EP_BOOKMARKS/{id}")
    suspend fun deleteJobFromBookmark(@Path("id") jobId: String): SimpleOkResponse

    @Headers("Accept: */*")
    @GET(EP_PHOTO_CONFIRMATION + "/{id}/" + EP_PHOTO_CONFIRMATION_POSTFIX)
    suspend fun getPhotoConfirmation(
        @Path("id") scheduleId: String
    ): ResponseBody

    @Headers("Accept: */*")
    @DELETE(EP_PHOTO_CONFIRMATION + "/{id}/" + EP_PHOTO_CONFIRMATION_POSTFIX)
    suspend fun deleteConfirmationPhoto(
        @Path("id") scheduleId: String
    ): ResponseBody


    /**
     * The chat list uses chats, while per-chat calls use the singular chat/{id}: GET pages its
     * messages, POST sends one, and POST on mark_read marks it read.
     */
    @GET(EP_GET_CHATS)
    suspend fun getChats(
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): ChatWrappedResponse

    @GET(EP_GET_MESSAGES_IN_CHAT + "/{id}")
    suspend fun getMessagesInChat(
        @Path("id") chatId: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): ChatMessagesResponse

    @POST(EP_GET_MESSAGES_IN_CHAT + "/{id}")
    suspend fun sendMessageToChat(
        @Path("id") chatId: String,
        @Body request: SendMessageToChatRequest
    ): SimpleOkResponse

    @POST(EP_GET_MESSAGES_IN_CHAT + "/{id}/mark_read")
    suspend fun markChatAsRead(
        @Path("id") chatId: String
    ): SimpleOkResponse

    @GET(EP_BRANDS)
    suspend fun getBrandList(): BrandListResponse

    @DELETE(EP_USER_DELETE)
    suspend fun deleteProfile(): EmptyBodyResponse

    /**
     * Retrofit writes the Boolean as the text true or false in the ignore_error header. With the
     * default, every call sends true unless a caller passes false. The logo comes back as a raw
     * body.
     */
    @GET(EP_INFO_CLIENT + "/{id}")
    suspend fun getClientLogoNew(
        @Path("id") clientId: String,
        @Header("ignore_error") ignoreError: Boolean = true
    ): ResponseBody

    /**
     * Takes three prebuilt parts for file, type and content type. createDocument is a separate
     * JSON POST to documents and returns its own response type.
     */
    @Headers("Accept: */*")
    @Multipart
    @POST(EP_DOCUMENTS_UPLOAD_FILE)
    suspend fun uploadDocument(
        @Part file: MultipartBody.Part,
        @Part fileType: MultipartBody.Part,
        @Part contentType: MultipartBody.Part
    ): UploadDocumentResponse

    /**
     * Declared with no return type, so on success the reply body is discarded and only a failure
     * surfaces, as an exception.
     */
    @Headers("Accept: */*")
    @Multipart
    @POST(EP_PHOTO_CONFIRMATION + "/{id}/" + EP_PHOTO_CONFIRMATION_POSTFIX)
    suspend fun uploadPhotoConfirmation(
        @Path("id") scheduleId: String,
        @Part file: MultipartBody.Part,
        @Part fileType: MultipartBody.Part,
        @Part contentType: MultipartBody.Part
    )

    @POST(EP_DOCUMENTS)
    suspend fun createDocument(@Body request: CreateDocumentRequest): CreateDocumentResponse

    @GET(EP_DICTIONARY_DOCS)
    suspend fun getDictionaryDocs(): RequiredDocumentPaginationResponse

    /**
     * Relying on the defaults fetches page 1 with at most 200 documents, so more than that needs
     * explicit paging.
     */
    @GET(EP_DOCUMENTS)
    suspend fun getDocuments(
        @Query("limit") limit: Int = 200,
        @Query("page") page: Int = 1
    ): DocumentPaginationResponse

    @DELETE(EP_DOCUMENT + "/{id}")
    suspend fun deleteDocument(
        @Path("id") documentId: String
    ): SimpleOkResponse

    /**
     * Saved filters use the plural filters path to create and list, and the singular filter/{id}
     * to delete.
     */
    @POST(EP_FILTERS)
    suspend fun addFilterInFavorite(
        @Body body: SaveFilterRequest
    ): SaveFilterResponse

    /**
     * Returns Unit: success yields nothing to read, and failure throws.
     */
    @POST(EP_FAST_FILTERS)
    suspend fun selectFastFilter(@Body request: SelectFastFilterRequest)

    @GET(EP_FILTERS)
    suspend fun getFiltersInFavorite(
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): FiltersPaginationResponse

    @DELETE(EP_FILTER + "/{id}")
    suspend fun deleteFilter(
        @Path("id") filterId: String
    ): SimpleOkResponse

    @GET(EP_CITIES)
    suspend fun getCities(): CityPaginationResponse

    @GET(EP_CITIZENSHIP_DICTIONARIES)
    suspend fun getCitizenshipDictionary(): CitizenshipListResponse

    @POST(EP_SEND_APP_REVIEW)
    suspend fun sendReview(
        @Body reviewRequest: SendAppReviewRequest
    ): SimpleMessageResponse

    @POST(EP_SCHEDULE + "/{id}/" + EP_REVIEW_POSTFIX)
    suspend fun sendReviewAtJob(
        @Body reviewRequest: SendReviewRequest,
        @Path("id") workId: String
    ): SimpleOkResponse

    /**
     * The QR code for a schedule id is fetched with a POST carrying a QrCodeBody, not a GET.
     */
    @POST(EP_SCHEDULE + "/{id}/" + EP_QR_POSTFIX)
    suspend fun getQRCode(
        @Path("id") workId: String,
        @Body qrCodeBody: QrCodeBody
    ): QRCodeResponse

    @GET(EP_LEGAL)
    suspend fun getLegal(): LegalPaginationResponse

    /**
     * The body is a list of SignDocumentRequest serialized as one array. With no return type, only
     * a failure is observable.
     */
    @PATCH(EP_LEGAL)
    suspend fun signDocuments(@Body request: List<SignDocumentRequest>)

    @POST(EP_CHECK_SELF_EMPLOYEE)
    suspend fun checkSelfEmployed(@Body request: GetSelfEmployeeStateRequest): GetSelfEmployeeStateResponse

    /**
     * Returns Unit, so a successful withdrawal gives the caller no data back, and a rejection
     * arrives as HttpException.
     */
    @POST(EP_WITHDRAW)
    suspend fun withdrawMoney(
        @Body withdrawMoneyRequest: WithdrawMoneyRequest
    )

    /**
     * The body defaults to a request of type CONNECT, and disconnectFns below defaults to
     * DISCONNECT, so callers that pass nothing get the type matching the path.
     */
    @POST(EP_CONNECT_FNS)
    suspend fun connectFns(@Body changeStateRequest:SelfEmployeeConnectionChangeRequest =  SelfEmployeeConnectionChangeRequest(SelfEmployeeConnectionChangeRequest.FnsRequestType.CONNECT)): SelfEmployeeConnectionChangeResponse

    @POST(EP_DISCONNECT_FNS)
    suspend fun disconnectFns(@Body changeStateRequest:SelfEmployeeConnectionChangeRequest =  SelfEmployeeConnectionChangeRequest(SelfEmployeeConnectionChangeRequest.FnsRequestType.DISCONNECT)): SelfEmployeeConnectionChangeResponse

    /**
     * EP_CARDS starts with a slash, so this path resolves differently from the relative constants;
     * see the note on the constant.
     */
    @POST(EP_CARDS)
    suspend fun createCard(
        @Body request: AddCardRequest
    ): CardResponse

    /**
     * PATCHes user/profile, the same address as the profile edits, but through its own constant
     * EP_TRANSACTIONS_ADD_INN.
     */
    @PATCH(EP_TRANSACTIONS_ADD_INN)
    suspend fun addINN(
        @Body addINNRequest: AddINNRequest
    ) : EmptyBodyResponse

    @POST
    suspend fun findBankByBik(
        @Body request: FindBankByBikRequest,
        @Url url: String = CHECK_BANK_BY_BIK
    ) : FindBankByBikResponse

    @POST("$EP_AUTO_WITHDRAW/{id}")
    suspend fun postAutoWithdrawCard(
        @Path("id") id: String
    ) : SimpleOkResponse

    @POST(EP_TALK_BANK_CONNECT)
    suspend fun talkBankConnect(): EmptyBodyResponse

    /**
     * Typed as a plain String rather than a model, so decoding depends on a converter on the
     * Retrofit instance being able to produce String.
     */
    @POST(EP_TALK_BANK_REFRESH_STATUS)
    suspend fun talkBankRefreshStatus(): String

    @POST(EP_TALK_BANK_BIND)
    suspend fun talkBankBind(): EmptyBodyResponse

    /**
     * Returns a domain-layer model directly, unlike the other responses here, which come from the
     * data entity packages.
     */
    @GET(EP_REFRESH_FNS_STATE)
    suspend fun refreshFnsStatus(): FnsConnectionResponse

    @GET(EP_TRANSACTIONS_BALANCE)
    suspend fun getBalance(): BalanceResponse

    @GET(EP_TRANSACTIONS_GET_CARDS)
    suspend fun getCards(
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): CardPaginationResponse

    @DELETE(EP_CARDS + "/{id}")
    suspend fun deleteRequisites(
        @Path("id") id: String
    ) : SimpleOkResponse

    @Headers("x-local-redirect:0")
    @FormUrlEncoded
    @POST
    suspend fun queryRedirectData(
        @Url mindboxShortlinkUrlResolver: String,
        @Field("requestUrl") urlToResolve: String,
        @Field("originDomain") domain: String = "app.worker.example",
        @Field("") emptyField: String?="ExampleSite"
    ): RedirectLocationData

    @POST(EP_SIGN_ALL_ACTS)
    suspend fun signAllActs(): EmptyBodyResponse

    /**
     * Reads the stats path under user/transactions and parses it into UnsignedActCountResponse.
     */
    @GET(EP_ACTS_COUNT)
    suspend fun unsignedActsCount(): UnsignedActCountResponse

    /**
     * Sends to an absolute caller-supplied URL with an Authorization value the caller builds, plus
     * the NoAuth marker. Content-Type, Accept and User-Agent are parameters with defaults, so each
     * can be replaced per call. Because User-Agent is set explicitly, OkHttp does not add its own.
     */
    @Headers("@:NoAuth")
    @POST
    suspend fun makeDirectMindboxMobileInstallation(
        @Url url: String,
        @Header("Authorization") secretKeyFull: String,
        @Body body: MindboxRequest,
        @Header("Content-Type") contentType: String = "application/json; charset=utf-8",
        @Header("Accept") accept: String = "application/json",
        @Header("User-Agent") userAgent: String = "okhttp/4.7.2"
    ): ResponseBody

    /**
     * The default is a fixed absolute address whose endpoint identifier sits in its query. The
     * production and staging variants differ only in that value, and since neither declares a
     * body, Retrofit sends the POST with an empty one.
     */
    @Headers("@:NoAuth")
    @POST
    suspend fun getHabIdMindboxProduction(
        @Url fullUrl: String = "https://api.mindbox.ru/v3/mobile-push/register?endpointId=MINDBOX_ENDPOINT_ID_PRODUCTION"
    ) : GetEndpointHabIdResponse

    @Headers("@:NoAuth")
    @POST
    suspend fun getHabIdMindboxStaging(
        @Url fullUrl: String = "https://api.mindbox.ru/v3/mobile-push/register?endpointId=MINDBOX_ENDPOINT_ID_STAGING"
    ) : GetEndpointHabIdResponse

    /**
     * PUT to a caller-supplied URL with fixed Content-Type and x-ms-version headers and a per-call
     * Authorization token. The reply is returned raw and must be closed by the caller.
     */
    @Headers("Content-Type: application/json", "x-ms-version: 2015-01")
    @PUT
    suspend fun pushTokenToAzure(
        @Url azureUrl: String,
        @Header("Authorization") sasToken: String,
        @Body azureBody: AzureRequestBody
    ): ResponseBody

    /**
     * geocode is marked encoded, so Retrofit inserts it unchanged. The caller must percent-encode
     * the address first, or spaces and & in it would break the query. format and sco default to
     * the serverName of the JSON and LAT_LON entries, and results defaults to 10.
     */
    @GET
    suspend fun callYandexGeocodeByAddress(
        @Url fullUrl: String,
        @Query(encoded = true, value = "geocode") query: String,
        @Query("apikey") apiKey: String,
        @Query("format") format: String = GeocoderRequestParameters.GeocoderResponseType.JSON.serverName,
        @Query("sco") sco: String = GeocoderRequestParameters.ScoResponseType.LAT_LON.serverName,
        @Query("results") limit: Int = 10,
    ): GeocoderYandexResponse

    @GET
    suspend fun downloadPdfFile(
        @Url fullPath: String
    ): ResponseBody

    companion object {

        const val EP_USER_REGISTER = "user/register"
        const val EP_CONFIRM_SMS_NUMBER = "auth/code"
        const val EP_GET_PROFILE = "user/profile"
        const val EP_GET_JOBS = "search/orders"
        const val EP_SIMILAR = "search/similar"
        const val EP_GET_JOB = "search/order"
        const val EP_SCHEDULES = "schedules"
        const val EP_SCHEDULE = "schedule"
        const val EP_BRANDS = "brands"
        /**
         * Same text as the literal segments in checkInJob and checkOutJob, which do not reference
         * these constants.
         */
        const val EP_CHECK_IN_POSTFIX = "checkin"
        const val EP_CHECK_OUT_POSTFIX = "checkout"
        const val EP_WILL_COME_POSTFIX = "go"
        const val EP_WILL_LATE_POSTFIX = "delay"
        const val EP_INFO_SPECS_V2 = "v2/info/specs"
        const val EP_INFO_SPECS = "info/specs?array=1"
        const val EP_GEO_SUGGESTIONS = "geo/suggest"
        const val EP_GEO_BY_COORDINATES = "geo/address"
        const val EP_GET_DEDUCTION = "user/hold-rules"
        /**
         * The query string is baked into the constant, so every phone login sends source=mobile,
         * and a caller cannot drop it.
         */
        const val EP_LOGIN_BY_PHONE_NUMBER = "auth/phone?source=mobile"
        const val EP_GET_TRANSACTIONS = "user/transactions"
        const val EP_GET_TRANSACTIONS_ACT_POSTFIX = "act"
        const val EP_GET_TRANSACTION = "user/transaction"
        const val EP_GET_NOTIFICATIONS = "notifications"
        const val EP_PHOTO_CONFIRMATION = "job"
        const val EP_PHOTO_CONFIRMATION_POSTFIX = "photo-confirmation"
        const val EP_GET_NOTIFICATION = "notification"
        const val EP_BOOKMARKS = "favorites"
        const val EP_GET_CHATS = "chats"
        const val EP_GET_MESSAGES_IN_CHAT = "chat"
        const val EP_INFO_CLIENT = "client"
        const val EP_DOCUMENTS_UPLOAD_FILE = "upload"
        const val EP_DOCUMENT = "document"
        const val EP_DOCUMENTS = "documents"
        const val EP_DICTIONARY_DOCS = "dictionaries/documents"
        const val EP_CITIZENSHIP_DICTIONARIES = "dictionaries/citizenships"
        const val EP_FILTER = "filter"
        const val EP_FILTERS = "filters"
        const val EP_FAST_FILTERS = "filters/fast"
        const val EP_CITIES = "info/cities"
        const val EP_SUPPORT = "support"
        const val EP_REVIEW_POSTFIX = "review"
        const val EP_QR_POSTFIX = "qr"
        const val EP_LEGAL = "legals"
        /**
         * Same name as the e_h header set statically on loginByPhoneNumber.
         */
        const val HEADER_KEY = "e_h"
        const val EP_SCHEDULE_MULTIPLE = "schedule/multiple"
        const val EP_WITHDRAW = "user/withdraw"
        const val EP_INTERVIEWS = "interviews"
        const val EP_INTERVIEW = "interview"
        const val EP_CHECK_SELF_EMPLOYEE = "user/selfemployed"
        const val EP_REFRESH_FNS_STATE = "user/fns/refreshstatus"
        const val EP_CONNECT_FNS = "user/fns/connect"
        const val EP_DISCONNECT_FNS = "user/fns/disconnect"
        const val CHECK_INN_SERVICE_URL = "https://statusnpd.nalog.ru/api/v1/tracker/taxpayer_status"
        const val CHECK_BANK_BY_BIK = "https://bik10.ru/bik.json"
        /**
         * Same value as EP_GET_PROFILE, so addINN and the profile PATCH calls hit one address.
         */
        const val EP_TRANSACTIONS_ADD_INN = "user/profile"
        const val EP_TRANSACTIONS_GET_CARDS = "cards/list"
        const val EP_TRANSACTIONS_BALANCE = "user/balance"
        const val EP_TALK_BANK_BIND = "talkbank/bind"
        const val EP_TALK_BANK_REFRESH_STATUS = "talkbank/refreshstatus"
        const val EP_TALK_BANK_CONNECT = "talkbank/connect"
        /**
         * This and EP_AUTO_WITHDRAW begin with a slash, so Retrofit resolves them from the host
         * root. With a base URL ending in api/, cards resolves to /cards, not api/cards, which
         * differs from the other relative constants.
         */
        const val EP_CARDS = "/cards"
        const val EP_AUTO_WITHDRAW = "/cards/favorite"
        const val EP_SEND_APP_REVIEW = "user/rate"

        const val EP_SIGN_ALL_ACTS = "user/transactions/sign_all_acts"
        const val EP_ACTS_COUNT = "user/transactions/stats"
        const val EP_FINISHED_JOBS = "user/jobs/stats"
        const val EP_USER_DELETE = "user/delete"
        const val KEY_LOGIN_PHONE = 1

    }
}
