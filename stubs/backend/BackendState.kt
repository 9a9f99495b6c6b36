// Stand-in for the company's server (which can't be had): the in-memory state that the stand-in's
// routes read and change. Nothing here is canned: every answer is computed from this state.
package backend

import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class Brand(val id: String, val name: String, val isTop: Boolean)

class City(val name: String, val lat: Double, val lon: Double, val zoom: Int)

class Job(
    val id: String,
    val title: String,
    val spec: String,
    val brand: Brand,
    val city: String,
    val street: String,
    val lat: Double,
    val lon: Double,
    val salaryPerJob: Double,
    val type: String,
    val dates: List<LocalDate>,
    val startHour: Int,
    val hours: Int,
    val documents: List<String>,
    val hottest: Boolean,
    var active: Boolean = true,
    /** False: the workplace's location comes with an empty coordinates list; its latlon and the search still use lat/lon. */
    val located: Boolean = true,
)

class User(val id: String, val phone: String) {
    var role = "worker"
    val fields = LinkedHashMap<String, Any?>()
    val favourites = LinkedHashSet<String>()
    val filters = ArrayList<MutableMap<String, Any?>>()
    val schedules = ArrayList<Schedule>()
    val documents = ArrayList<MutableMap<String, Any?>>()
    val notifications = ArrayList<MutableMap<String, Any?>>()
    val transactions = ArrayList<MutableMap<String, Any?>>()
    val cards = ArrayList<MutableMap<String, Any?>>()
    val acceptedLegals = HashMap<String, Int>()
    val chats = LinkedHashMap<String, Chat>()
    var fns = "off"
    var selfEmployed = false
    var talkBank = "none"
    var priorityCard: String? = null
    var deleted = false
    var rating: Int? = null
}

class Schedule(
    val id: String,
    val job: Job,
    val date: LocalDate,
    var status: String,
    var delay: Int? = null,
    var delayReason: String? = null,
    var reviewRating: Int? = null,
    var reviewText: String? = null,
    var photoId: String? = null,
    var failureReason: String? = null,
    var failureReasonText: String? = null,
    var qrType: String? = null,
    var photoRequired: Boolean = false,
)

class Chat(val id: String, val coordinatorId: String, val coordinatorName: String, val job: Job) {
    val messages = ArrayList<Message>()
    var unread = 0
}

class Message(val id: String, val sender: String, val text: String, val at: ZonedDateTime)

/** What the state answers when a request can't be served: the HTTP code and the message. */
class BackendError(val code: Int, override val message: String) : RuntimeException(message)

class BackendState {
    private val seq = AtomicInteger(1000)
    val brands = ArrayList<Brand>()
    val cities = ArrayList<City>()
    val jobs = ArrayList<Job>()
    val specs = linkedMapOf("waiter" to "Waiter", "courier" to "Courier", "loader" to "Loader", "cashier" to "Cashier")
    val legals = listOf("userAgreement" to 3, "privacyPolicy" to 2, "agreementToProcessingUserData" to 1)
    private val usersByPhone = HashMap<String, User>()
    private val pendingCodes = HashMap<String, String>()
    /** How the next code is delivered: "sms" or "call". */
    var codeMode = "sms"
    private val tokens = HashMap<String, User>()
    private val random = java.util.Random()

    fun nextId(prefix: String) = prefix + seq.incrementAndGet()

    /** A few brands, cities and jobs in and around the seeded cities, dated from today on. */
    fun seed(today: LocalDate = LocalDate.now(ZoneOffset.UTC)) {
        val coffee = Brand("brand-coffee", "Coffee Point", true)
        val market = Brand("brand-market", "Market 24", false)
        val express = Brand("brand-express", "Express Delivery", true)
        brands += listOf(coffee, market, express)
        cities += City("Moscow", 55.756079, 37.619766, 10)
        cities += City("Saint Petersburg", 59.938951, 30.315635, 10)
        cities += City("Kazan", 55.796127, 49.106414, 11)
        fun job(title: String, spec: String, brand: Brand, lat: Double, lon: Double, pay: Double, type: String,
                days: List<Long>, hour: Int, hours: Int, docs: List<String> = emptyList(), hot: Boolean = false,
                city: String = "Moscow", street: String = "Tverskaya") =
            Job(nextId("job-"), title, spec, brand, city, street, lat, lon, pay, type,
                days.map { today.plusDays(it) }, hour, hours, docs, hot)
        jobs += job("Barista at the station", "waiter", coffee, 55.7601, 37.6186, 3200.0, "once", listOf(1, 2), 9, 8)
        jobs += job("Evening cashier", "cashier", market, 55.7512, 37.6290, 2800.0, "regular", listOf(1, 3, 5), 18, 6,
            docs = listOf("medical"))
        jobs += job("Courier, city centre", "courier", express, 55.7700, 37.5950, 4100.0, "once", listOf(2), 10, 9,
            hot = true)
        jobs += job("Warehouse loader", "loader", market, 55.6500, 37.7500, 3600.0, "once", listOf(3), 8, 10,
            docs = listOf("passport"))
        jobs += job("Waiter on the embankment", "waiter", coffee, 59.9343, 30.3351, 3000.0, "once", listOf(1), 12, 8,
            city = "Saint Petersburg", street = "Nevsky")
    }

    // ---- auth ----

    /** Makes a new four-digit code for the phone; the answer carries it as the API's dev mode does. */
    fun requestCode(phone: String): String {
        if (phone.filter { it.isDigit() }.length < 10) throw BackendError(400, "Неверный номер телефона")
        val code = (1000 + random.nextInt(9000)).toString()
        pendingCodes[digits(phone)] = code
        return code
    }

    /** The code last sent to the phone and not yet used (what the SMS or the call tells the user). */
    fun codeSentTo(phone: String): String? = pendingCodes[digits(phone)]

    /** The user of the phone, made if there is none (a known user, for a login that is not the first). */
    fun user(phone: String): User = usersByPhone.getOrPut(digits(phone)) { User(nextId("user-"), phone) }

    fun userByPhone(phone: String): User? = usersByPhone[digits(phone)]?.takeUnless { it.deleted }

    /** Phones are compared by their last ten digits: the app sends them in more than one form (+7, 7, none). */
    private fun digits(phone: String) = phone.filter { it.isDigit() }.takeLast(10)

    /** Checks the code; creates the user on first login. Returns the token, the user and whether it is new. */
    fun confirmCode(phone: String, code: String): Triple<String, User, Boolean> {
        val expected = pendingCodes[digits(phone)] ?: throw BackendError(400, "Код не запрашивался")
        if (expected != code) throw BackendError(400, "Неверный код")
        pendingCodes.remove(digits(phone))
        val existing = usersByPhone[digits(phone)]?.takeUnless { it.deleted }
        val user = existing ?: User(nextId("user-"), phone).also { usersByPhone[digits(phone)] = it }
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user
        return Triple(token, user, existing == null)
    }

    fun userByToken(token: String?): User? = token?.let { tokens[it] }?.takeUnless { it.deleted }

    fun deleteUser(user: User) {
        user.deleted = true
        tokens.values.removeAll { it === user }
    }

    // ---- jobs ----

    fun job(id: String): Job = jobs.firstOrNull { it.id == id } ?: throw BackendError(404, "Смена не найдена")

    fun jobByDateId(dateId: String): Pair<Job, LocalDate> {
        for (job in jobs) for (date in job.dates) if (dateId(job, date) == dateId) return job to date
        throw BackendError(404, "Дата смены не найдена")
    }

    fun dateId(job: Job, date: LocalDate) = job.id + "_" + date

    /**
     * The search: jobs within radius metres of (lat, lon) (no radius: all), with at least one date
     * on or after start, filtered by dates, text, specs, types, documents, brands, hottest and
     * duration ranges ("min-max" hours, comma separated) when given.
     */
    fun search(
        lat: Double, lon: Double, radius: Double?, start: LocalDate?, dates: String?, text: String?,
        specsIn: String?, types: String?, inactive: Boolean, documents: String?, hottest: Boolean,
        brandIds: List<String>, duration: String?,
    ): List<Job> {
        val dateFilter = dates?.let { parseDates(it) }
        return jobs.filter { job ->
            (radius == null || distanceMeters(lat, lon, job.lat, job.lon) <= radius) &&
                (inactive || job.active) &&
                job.dates.any { start == null || !it.isBefore(start) } &&
                (dateFilter == null || job.dates.any { d -> dateFilter.any { (a, b) -> !d.isBefore(a) && !d.isAfter(b) } }) &&
                (text.isNullOrBlank() || listOf(job.title, job.spec, job.brand.name, specs[job.spec] ?: "")
                    .any { it.contains(text, ignoreCase = true) }) &&
                (specsIn.isNullOrBlank() || specsIn.split(",").map { it.trim().lowercase() }.contains(job.spec)) &&
                (types.isNullOrBlank() || types.split(",").contains(job.type)) &&
                (documents.isNullOrBlank() || job.documents.isEmpty() ||
                    job.documents.all { documents.split(",").contains(it) }) &&
                (!hottest || job.hottest) &&
                (brandIds.isEmpty() || brandIds.contains(job.brand.id)) &&
                (duration.isNullOrBlank() || duration.split(",").any { range ->
                    val (min, max) = range.split("-").map { it.toDouble() }
                    job.hours >= min && job.hours <= max
                })
        }.sortedBy { distanceMeters(lat, lon, it.lat, it.lon) }
    }

    /** Jobs like the given one: the same spec or brand, the job itself left out, nearest first. */
    fun similar(id: String, max: Int?): List<Job> {
        val job = job(id)
        return jobs.filter { it.id != job.id && (it.spec == job.spec || it.brand.id == job.brand.id) }
            .sortedBy { distanceMeters(job.lat, job.lon, it.lat, it.lon) }
            .let { if (max != null) it.take(max) else it }
    }

    /** "yyyy-MM-dd|yyyy-MM-dd" ranges or today / tomorrow / nextWeek, comma separated. */
    private fun parseDates(value: String): List<Pair<LocalDate, LocalDate>> {
        val today = LocalDate.now(ZoneOffset.UTC)
        return value.split(",").map { part ->
            when (part.trim()) {
                "today" -> today to today
                "tomorrow" -> today.plusDays(1) to today.plusDays(1)
                "nextWeek" -> today to today.plusDays(7)
                else -> part.split("|").let { LocalDate.parse(it.first().trim()) to LocalDate.parse(it.last().trim()) }
            }
        }
    }

    // ---- booking and the shift ----

    fun book(user: User, dateId: String): Schedule {
        val (job, date) = jobByDateId(dateId)
        if (!job.active) throw BackendError(400, "Смена уже неактивна")
        user.schedules.firstOrNull { it.job.id == job.id && it.date == date && it.status != "cancelled" }
            ?.let { throw BackendError(400, "Вы уже записаны на эту смену") }
        val missing = job.documents.filter { doc -> user.documents.none { it["docgroup"] == doc } }
        val schedule = Schedule(nextId("schedule-"), job, date, if (missing.isEmpty()) "booked" else "doccheck")
        user.schedules += schedule
        return schedule
    }

    fun missingDocs(user: User, job: Job) = job.documents.filter { doc -> user.documents.none { it["docgroup"] == doc } }

    fun schedule(user: User, id: String): Schedule =
        user.schedules.firstOrNull { it.id == id } ?: throw BackendError(404, "Запись не найдена")

    fun cancel(user: User, id: String, reason: String, text: String? = null) {
        val s = schedule(user, id)
        if (s.status in listOf("completed", "confirmed", "cancelled")) throw BackendError(400, "Запись нельзя отменить")
        s.status = "cancelled"
        s.failureReason = reason
        s.failureReasonText = text
    }

    /**
     * Check-in starts the shift with the worker within 500 m of the workplace when coordinates come
     * (QR check-in passes); further away it can't be confirmed by position and waits as
     * "checkingin", from which a later check-in can start it.
     */
    fun checkIn(user: User, id: String, lat: Double?, lon: Double?): String {
        val s = schedule(user, id)
        if (s.status !in listOf("booked", "going", "delayed", "waiting", "checkingin")) throw BackendError(400, "Смена не ожидает начала")
        s.status = if (lat != null && lon != null && distanceMeters(lat, lon, s.job.lat, s.job.lon) > 500) "checkingin" else "inprogress"
        return s.status
    }

    fun checkOut(user: User, id: String): String {
        val s = schedule(user, id)
        if (s.status != "inprogress") throw BackendError(400, "Смена не начата")
        s.status = "completed"
        val pay = s.job.salaryPerJob
        user.transactions += mutableMapOf(
            "_id" to nextId("tr-"), "value" to pay, "title" to s.job.title, "type" to "income",
            "createdAt" to now(), "updatedAt" to now(), "is_act_signed" to false, "payment_status" to "new",
            "client" to s.job.brand.id, "tax" to 0.0, "receipt_status" to "need_act",
        )
        return s.status
    }

    /**
     * The employer's scanner read a worker's QR code ("checkin:<schedule>:<user>[:lat,lon]", as
     * schedule/{id}/qr makes it): a shift under way ends, any other starts.
     */
    fun scanQr(data: String): String {
        val parts = data.split(":")
        if (parts.size < 3 || parts[0] != "checkin") throw BackendError(400, "Неверный QR-код")
        val user = usersByPhone.values.firstOrNull { it.id == parts[2] } ?: throw BackendError(404, "Исполнитель не найден")
        return if (schedule(user, parts[1]).status == "inprogress") checkOut(user, parts[1]) else checkIn(user, parts[1], null, null)
    }

    fun balance(user: User): Double = user.transactions.sumOf { t ->
        val v = (t["value"] as Number).toDouble()
        when (t["type"]) { "income" -> v; "withdrawal", "hold", "fee" -> -v; else -> 0.0 }
    }

    fun withdraw(user: User, cardId: String, amount: Double) {
        if (user.cards.none { it["_id"] == cardId }) throw BackendError(404, "Карта не найдена")
        if (amount <= 0 || amount > balance(user)) throw BackendError(400, "Недостаточно средств")
        user.transactions += mutableMapOf(
            "_id" to nextId("tr-"), "value" to amount, "title" to "Вывод на карту", "type" to "withdrawal",
            "createdAt" to now(), "updatedAt" to now(), "card" to cardId, "payment_status" to "new",
        )
    }

    fun chatFor(user: User, job: Job): Chat =
        user.chats.values.firstOrNull { it.job.id == job.id }
            ?: Chat(nextId("chat-"), nextId("coordinator-"), "Coordinator " + job.brand.name, job).also {
                user.chats[it.id] = it
            }

    /** A chat by its id or by its coordinator's id (the chat list opens a chat by its contact). */
    fun chat(user: User, id: String): Chat? = user.chats[id] ?: user.chats.values.firstOrNull { it.coordinatorId == id }

    fun notify(user: User, title: String, text: String, job: String? = null) {
        user.notifications += mutableMapOf(
            "_id" to nextId("n-"), "title" to title, "text" to text, "job" to job, "deleted" to false,
            "is_bubble" to false, "actions" to emptyList<Any>(), "createdAt" to now(),
        )
    }

    companion object {
        private val FULL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

        fun now(): String = FULL.format(ZonedDateTime.now(ZoneOffset.UTC))

        fun full(date: LocalDate, hour: Int): String = FULL.format(date.atStartOfDay().plusHours(hour.toLong()).atZone(ZoneOffset.UTC))

        /** Great-circle distance in metres. */
        fun distanceMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val r = 6_371_000.0
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
            return 2 * r * asin(sqrt(a))
        }
    }
}
