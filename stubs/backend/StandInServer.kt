// Stand-in for the company's server (which can't be had): a small HTTP server on 127.0.0.1 that
// serves the endpoints the app's ClientApi calls, answering from BackendState and changing it.
// JSON shapes follow the app's request/response entities (data/entity/network).
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.time.LocalDate
import java.util.concurrent.Executors

class StandInServer(private val state: BackendState = BackendState().apply { seed() }) {

    class Call(
        val method: String,
        val path: String,
        val query: Map<String, List<String>>,
        val headers: Map<String, String>,
        val rawBody: String,
        val contentType: String,
        val params: List<String>,
        val user: User?,
    ) {
        /** The body read as bytes (ISO-8859-1 keeps them one char each); JSON text is UTF-8. */
        private val utf8: String by lazy { String(rawBody.toByteArray(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) }
        val body: JsonObject by lazy {
            JsonParser.parseString(utf8.ifBlank { "{}" }).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
        }
        val bodyArray: List<JsonElement> by lazy { JsonParser.parseString(utf8.ifBlank { "[]" }).asJsonArray.toList() }
        fun q(name: String): String? = query[name]?.firstOrNull()
        fun qAll(name: String): List<String> = query[name] ?: emptyList()
        fun me(): User = user!!
        fun str(name: String): String? = body.get(name)?.takeUnless { it.isJsonNull }?.asString
        /** Multipart form fields by name (file parts give their file name). */
        val form: Map<String, String> by lazy { parseMultipart(rawBody, contentType) }
    }

    class Reply(val code: Int, val body: String?, val headers: Map<String, String> = emptyMap(), val bytes: ByteArray? = null)

    private class Route(val method: String, val pattern: Regex, val open: Boolean, val handle: (Call) -> Reply)

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val routes = ArrayList<Route>()
    private var server: HttpServer? = null

    /** Every request served, as "METHOD /path", in order. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun start(port: Int = 0): StandInServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { exchange -> serve(exchange) }
        s.executor = Executors.newCachedThreadPool()
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    private fun route(method: String, path: String, open: Boolean = false, handle: (Call) -> Reply) {
        val regex = Regex("^/?" + path.trimStart('/').replace("{id}", "([^/]+)") + "/?$")
        routes += Route(method, regex, open, handle)
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            val uri = exchange.requestURI
            val path = uri.rawPath
            requests += "${exchange.requestMethod} $path"
            val route = routes.firstOrNull { it.method == exchange.requestMethod && it.pattern.matches(path) }
                ?: throw BackendError(404, "Not found: ${exchange.requestMethod} $path")
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val user = state.userByToken(headers["authorization"])
            if (!route.open && user == null) throw BackendError(401, "Unauthorized")
            val body = exchange.requestBody.readBytes().toString(StandardCharsets.ISO_8859_1)
            val call = Call(
                exchange.requestMethod, path, parseQuery(uri.rawQuery), headers, body,
                headers["content-type"] ?: "", route.pattern.find(path)!!.groupValues.drop(1), user,
            )
            synchronized(state) { route.handle(call) }
        } catch (e: BackendError) {
            error(e.code, e.message)
        } catch (e: Exception) {
            error(400, "Bad request: ${e.message}")
        }
        val bytes = reply.bytes ?: reply.body?.toByteArray(StandardCharsets.UTF_8)
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        if (reply.body != null) exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.code, if (bytes == null || reply.code == 204) -1 else bytes.size.toLong())
        if (bytes != null && reply.code != 204) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    /** An income comes with the address of its act's PDF. */
    private fun withAct(t: Map<String, Any?>) = if (t["type"] == "income") t + ("act_pdf_url" to "/user/transaction/${t["_id"]}/act.pdf") else t

    private fun json(value: Any?, code: Int = 200) = Reply(code, gson.toJson(value))

    private fun error(code: Int, message: String) = json(mapOf("message" to message, "body" to null), code)

    private val ok get() = json(mapOf("ok" to true))

    private val empty get() = json(emptyMap<String, Any>())

    /** A bare JSON array, with the four pagination headers the client folds into pageBody. */
    private fun page(call: Call, all: List<Any?>): Reply {
        val limit = call.q("limit")?.toInt()?.coerceAtLeast(1) ?: all.size.coerceAtLeast(1)
        val current = call.q("page")?.toInt()?.coerceAtLeast(1) ?: 1
        val pages = ((all.size + limit - 1) / limit).coerceAtLeast(1)
        val items = all.drop((current - 1) * limit).take(limit)
        return Reply(
            200, gson.toJson(items), mapOf(
                "x-pagination-total-count" to all.size.toString(),
                "x-pagination-page-count" to pages.toString(),
                "x-pagination-current-page" to current.toString(),
                "x-pagination-per-page" to limit.toString(),
            )
        )
    }

    // ---- JSON of the state, in the entities' shapes ----

    private fun brandJson(b: Brand) = mapOf("id" to b.id, "name" to b.name, "logoUrl" to null, "isFeatured" to b.isTop, "isTop" to b.isTop)

    private fun workplaceJson(j: Job) = mapOf(
        "_id" to "wp-" + j.id,
        "location" to mapOf("id" to null, "type" to "Point", "coordinates" to if (j.located) listOf(j.lon, j.lat) else emptyList()),
        "title" to j.brand.name + ", " + j.street,
        "address" to mapOf("city" to j.city, "street" to j.street, "house" to "1", "metro_station" to null),
        "client" to mapOf("_id" to j.brand.id, "title" to j.brand.name, "includedTax" to true, "dateOfPayment" to "everyWeek"),
        "latlon" to listOf(j.lat, j.lon),
        "contractor" to null,
    )

    private fun jobJson(j: Job, user: User?) = mapOf(
        "_id" to j.id, "amount" to 1, "repeat_days" to null, "repeat_except_dates" to null,
        "repeat_since_date" to null, "repeat_until_date" to null,
        "workplace" to workplaceJson(j), "client" to j.brand.id, "spec" to j.spec, "custom_name" to j.title,
        "description" to j.title + " for " + j.brand.name, "documents" to j.documents,
        "start" to BackendState.full(j.dates.first(), j.startHour),
        "finish" to BackendState.full(j.dates.first(), j.startHour + j.hours),
        "hours" to j.hours.toDouble(), "minutes" to 0.0, "timezone" to "Europe/Moscow",
        "salary_per_hour" to j.salaryPerJob / j.hours, "salary_per_job" to j.salaryPerJob,
        "salary_max" to j.salaryPerJob, "salary_min" to j.salaryPerJob,
        "dates" to j.dates.map { it.toString() }, "is_night" to (j.startHour + j.hours > 22),
        "instruction" to null, "is_favorite" to (user?.favourites?.contains(j.id) == true), "is_active" to j.active,
        "datetimes" to j.dates.map { d ->
            mapOf(
                "id" to state.dateId(j, d), "start" to BackendState.full(d, j.startHour),
                "finish" to BackendState.full(d, j.startHour + j.hours), "is_night" to (j.startHour + j.hours > 22),
                "hours" to j.hours.toDouble(), "minutes" to 0.0, "timezone" to "Europe/Moscow",
                "salary_per_job" to j.salaryPerJob, "salary_max" to j.salaryPerJob, "documents" to j.documents,
                "documents_for_signature" to emptyList<Any>(), "salary_type" to "fixed",
            )
        },
        "able_to_call" to false, "phone" to null, "salary_type" to "fixed", "type" to j.type,
        "hasInterview" to (user?.schedules?.any { it.job === j && it.status == "interview" } == true), "allowed_to_minors" to false, "documents_for_signature" to emptyList<Any>(),
        "is_operator_approval_required" to false, "affiliate_link" to null, "bank" to "none",
        "updatedAt" to BackendState.now(), "createdAt" to BackendState.now(), "isContest" to j.hottest,
        "amountOfContestSurcharge" to if (j.hottest) 500 else null, "brand" to brandJson(j.brand),
        "legalType" to "self_employed", "department" to null,
    )

    private fun scheduleJson(s: Schedule) = mapOf(
        "_id" to s.id, "status" to s.status, "skills" to emptyList<String>(), "is_act_signed" to false,
        "spec" to s.job.spec, "custom_name" to s.job.title, "description" to null,
        "salary_per_hour" to s.job.salaryPerJob / s.job.hours, "salary_per_job" to s.job.salaryPerJob,
        "salary_max" to s.job.salaryPerJob, "salary_type" to "fixed", "employer" to s.job.brand.id,
        "workplace" to workplaceJson(s.job), "client" to s.job.brand.id,
        "start" to BackendState.full(s.date, s.job.startHour), "finish" to BackendState.full(s.date, s.job.startHour + s.job.hours),
        "hours" to s.job.hours.toDouble(), "timezone" to "Europe/Moscow", "dates" to listOf(s.date.toString()),
        "documents" to s.job.documents, "is_night" to false, "failure_reason" to s.failureReason,
        "amount" to 1.0, "cancel_cost" to 0.0, "payment_fact" to null,
        "contact" to mapOf("firstname" to "Coordinator", "lastname" to null, "phone" to "70000000000", "chat" to null),
        "delay" to s.delay, "delay_reason" to s.delayReason, "receipt_status" to null,
        "review" to s.reviewRating?.let { mapOf("rating" to it, "text" to s.reviewText) }, "source" to s.job.id,
        "now" to BackendState.now(), "includedTax" to true, "dateOfPayment" to "everyWeek", "updatedAt" to BackendState.now(),
        "is_operator_approval_required" to false, "photo_confirmation_required" to s.photoRequired,
        "photo_confirm" to s.photoId?.let { mapOf("id" to it, "fileName" to "photo.jpg", "fileType" to "image/jpeg") },
        "isContest" to s.job.hottest, "brand" to brandJson(s.job.brand), "legalType" to "self_employed",
        "qrType" to s.qrType, "coordinatorName" to "Coordinator " + s.job.brand.name,
    )

    private fun profileJson(u: User): Map<String, Any?> {
        val done = u.schedules.count { it.status == "completed" || it.status == "confirmed" }
        return linkedMapOf(
            "accept_agreement" to true, "balance" to state.balance(u), "potentialBalance" to 0.0,
            "createdAt" to BackendState.now(), "deleted" to u.deleted, "firstLoginAt" to BackendState.now(),
            "full_name" to listOfNotNull(u.fields["lastname"], u.fields["firstname"]).joinToString(" ").ifBlank { null },
            "had_jobs" to (done > 0), "_id" to u.id, "inn" to u.fields["inn"], "is_self_employed" to u.selfEmployed,
            "phone" to u.phone, "role" to u.role, "unreadMessagesCount" to u.chats.values.sumOf { it.unread },
            "updatedAt" to BackendState.now(), "user" to u.id, "avatar" to (u.fields["avatar"] ?: emptyList<Any>()),
            "fns_connection_status" to u.fns, "firstname" to u.fields["firstname"], "lastname" to u.fields["lastname"],
            "middlename" to u.fields["middlename"], "is_fns_enabled" to true,
            "analytics" to mapOf(
                "age" to 25, "autoCheckStatus" to false, "rating" to 5.0, "totalEarned" to state.balance(u),
                "totalJobsBooked" to u.schedules.size, "totalJobsDone" to done, "totalPayments" to 0.0, "gender" to u.fields["gender"],
            ),
            "is_mobile_team" to false, "location" to u.fields["location"], "spec" to u.fields["spec"],
            "custom_spec" to u.fields["custom_spec"], "email" to u.fields["email"], "citizenship" to u.fields["citizenship"],
            "employment_status" to u.fields["status"], "birthday" to u.fields["birthday"], "gender" to u.fields["gender"],
            "hasTalkbankJob" to false, "hasRaiffeisenJob" to false, "hasCivilJob" to false,
            "talkbank_connection_status" to u.talkBank, "first_passport_upload" to null, "snils" to u.fields["snils"],
            "legals" to state.legals.associate { (name, v) -> name to (u.acceptedLegals[name] == v) },
            "priority_card" to u.priorityCard, "referralUrl" to "https://app.company.example/r/" + u.id,
            "migrationStatus" to u.fields["migrationStatus"], "identityType" to u.fields["identityType"],
        )
    }

    init {
        // ---- auth ----
        route("POST", "auth/phone", open = true) { c ->
            val code = state.requestCode(c.str("phone") ?: "")
            json(mapOf("ok" to true, "DEV_MODE" to code.toInt(), "mode" to state.codeMode, "betweenLimiterTime" to 60))
        }
        route("POST", "auth/code", open = true) { c ->
            val (token, user, isNew) = state.confirmCode(c.str("phone") ?: "", c.str("code") ?: "")
            json(mapOf("role" to user.role, "token" to token, "isFirstLogin" to isNew, "profileId" to user.id))
        }

        // ---- profile ----
        route("GET", "user/profile") { c -> json(profileJson(c.me())) }
        route("POST", "user/register") { c ->
            for ((k, v) in c.body.entrySet()) c.me().fields[k] = if (v.isJsonNull) null else v.asString
            empty
        }
        route("PATCH", "user/profile") { c ->
            val u = c.me()
            if (c.contentType.startsWith("multipart")) {
                u.fields["avatar"] = listOf(mapOf("content_type" to "image/jpeg", "deleted" to false,
                    "filename" to (c.form["file"] ?: "avatar"), "_id" to state.nextId("avatar-"), "is_confirmed" to false))
                return@route ok
            }
            val b = c.body
            b.get("location")?.takeIf { it.isJsonObject }?.asJsonObject?.get("coordinates")?.let { coords ->
                // The app sends [lat, lon]; the profile keeps GeoJSON order [lon, lat].
                u.fields["location"] = if (coords.isJsonNull) null
                else coords.asJsonArray.map { it.asDouble }.let { mapOf("coordinates" to listOf(it[1], it[0])) }
            }
            b.get("newSpec")?.let { s ->
                u.fields["spec"] = if (s.isJsonNull) null else s.asJsonArray.map { it.asJsonObject.get("spec").asString }
            }
            b.get("customSpec")?.let { u.fields["custom_spec"] = it.asJsonArray.map { e -> e.asString } }
            b.get("snils")?.let { s ->
                val digits = s.asString.filter { it.isDigit() }
                // The last two digits check the first nine (weights 9 down to 1, sum mod 101, 100 as 00).
                if (digits.length != 11 || (0 until 9).sumOf { (digits[it] - '0') * (9 - it) } % 101 % 100 != digits.takeLast(2).toInt())
                    throw BackendError(400, "Неверный СНИЛС")
                u.fields["snils"] = digits
            }
            for (key in listOf("citizenship", "migrationStatus", "identityType", "gender", "birthday", "inn", "email")) {
                b.get(key)?.let { u.fields[key] = if (it.isJsonNull) null else it.asString }
            }
            b.get("subscriptions")?.let { u.fields["subscriptions"] = it.toString() }
            empty
        }
        route("DELETE", "user/delete") { c -> state.deleteUser(c.me()); empty }
        route("GET", "user/jobs/stats") { c ->
            json(mapOf("confirmed" to c.me().schedules.count { it.status == "completed" || it.status == "confirmed" }))
        }
        route("POST", "user/rate") { c ->
            val rating = c.body.get("rating").asInt
            if (rating !in 1..5) throw BackendError(400, "Оценка от 1 до 5")
            c.me().rating = rating
            json(mapOf("message" to "Спасибо за оценку $rating"))
        }

        // ---- dictionaries ----
        route("GET", "v2/info/specs") { _ ->
            json(state.specs.map { (k, v) -> mapOf("spec" to k, "caption" to v, "icons" to mapOf("light" to "", "dark" to "")) })
        }
        route("GET", "brands") { _ -> json(state.brands.map { brandJson(it) }) }
        route("GET", "client/{id}") { c ->
            state.brands.firstOrNull { it.id == c.params[0] } ?: throw BackendError(404, "Нет клиента")
            Reply(200, null)
        }
        route("GET", "dictionaries/documents") { c ->
            page(c, listOf("passport" to "Паспорт", "medical" to "Медицинская книжка", "drive" to "Водительские права").map { (g, cap) ->
                mapOf("docgroup" to g, "caption" to cap, "subgroups" to listOf(mapOf("caption" to cap,
                    "pages" to listOf(mapOf("caption" to "Страница 1", "doctype" to g + "_main", "image" to "")))))
            })
        }
        route("GET", "info/cities") { c -> page(c, state.cities.map { mapOf("name" to it.name, "lat" to it.lat, "lon" to it.lon, "zoom" to it.zoom) }) }
        route("GET", "dictionaries/citizenships") { _ ->
            json(listOf("ru" to "Россия", "am" to "Армения", "by" to "Беларусь", "kz" to "Казахстан", "kg" to "Киргизия", "other" to "Другая").map { (code, cap) ->
                mapOf("caption" to cap, "code" to code, "flag" to "", "migrationStatuses" to if (code == "ru") null else listOf(
                    mapOf("caption" to "Патент", "type" to "patent", "identityTypes" to listOf(mapOf("type" to "passport", "caption" to "Паспорт")))))
            })
        }

        // ---- geo ----
        route("GET", "geo/suggest") { c ->
            val text = c.q("text") ?: ""
            val limit = c.q("limit")?.toInt() ?: 10
            val found = state.cities.filter { it.name.contains(text, ignoreCase = true) }.map { it.name to (it.lat to it.lon) } +
                state.jobs.filter { it.street.contains(text, ignoreCase = true) || it.city.contains(text, ignoreCase = true) }
                    .map { it.city + ", " + it.street to (it.lat to it.lon) }
            if (found.isEmpty()) throw BackendError(404, "Ничего не найдено")
            json(mapOf("results" to found.distinctBy { it.first }.take(limit).map { (title, ll) ->
                mapOf("title" to title, "lat" to ll.first, "lon" to ll.second,
                    "address" to mapOf("city" to title.substringBefore(","), "street" to title.substringAfter(", ", "").ifBlank { null },
                        "houseNumber" to null, "countryName" to "Россия", "district" to null))
            }))
        }
        route("GET", "geo/address") { c ->
            val lat = c.q("lat")!!.toDouble()
            val lon = c.q("lon")!!.toDouble()
            val city = state.cities.minByOrNull { BackendState.distanceMeters(lat, lon, it.lat, it.lon) }!!
            val job = state.jobs.minByOrNull { BackendState.distanceMeters(lat, lon, it.lat, it.lon) }
            val street = job?.takeIf { BackendState.distanceMeters(lat, lon, it.lat, it.lon) < 2000 }?.street
            json(mapOf("title" to listOfNotNull(city.name, street).joinToString(", "),
                "address" to mapOf("city" to city.name, "street" to street, "houseNumber" to null, "countryName" to "Россия", "district" to null)))
        }

        // ---- jobs ----
        route("GET", "search/orders") { c ->
            val found = state.search(
                c.q("lat")!!.toDouble(), c.q("lon")!!.toDouble(), c.q("radius")?.toDouble(),
                c.q("start")?.let { LocalDate.parse(it) }, c.q("q[date][in]"), c.q("q[text][equal]"), c.q("q[spec][in]"),
                c.q("q[types][in]"), c.q("inactive")?.toBoolean() ?: true, c.q("q[documents][in]"),
                c.q("hottest")?.toBoolean() ?: false, c.qAll("brands[]"), c.q("duration"),
            )
            page(c, found.map { jobJson(it, c.user) })
        }
        route("GET", "search/similar") { c -> page(c, state.similar(c.q("id")!!, c.q("max")?.toInt()).map { jobJson(it, c.user) }) }
        route("GET", "search/order/{id}") { c -> json(jobJson(state.job(c.params[0]), c.user)) }

        // ---- favourites and saved filters ----
        route("GET", "favorites") { c -> page(c, c.me().favourites.map { jobJson(state.job(it), c.user) }) }
        route("PUT", "favorites/{id}") { c -> c.me().favourites += state.job(c.params[0]).id; ok }
        route("DELETE", "favorites/{id}") { c ->
            if (!c.me().favourites.remove(c.params[0])) throw BackendError(404, "Нет в избранном")
            ok
        }
        route("POST", "filters") { c ->
            val f = gson.fromJson<MutableMap<String, Any?>>(c.rawBody, MutableMap::class.java)
            val id = state.nextId("filter-")
            f["_id"] = id
            f["name"] = listOfNotNull((f["specs"] as? List<*>)?.joinToString(), f["address"] as? String).joinToString(" · ").ifBlank { "Фильтр" }
            f["is_subscribed"] = false
            f["brands"] = (f["brands"] as? List<*>)?.mapNotNull { b -> state.brands.firstOrNull { it.id == b }?.let { brandJson(it) } }
            // duration comes as "10.0-24.0,..." and is kept as the [[min, max], ...] the app reads
            f["duration"] = (f["duration"] as? String)?.split(",")?.map { r -> r.split("-").map { it.toDouble() } }
            c.me().filters += f
            json(mapOf("_id" to id, "name" to f["name"]))
        }
        route("POST", "filters/fast") { c -> state.specs[c.str("spec")] ?: throw BackendError(404, "Нет такой специальности"); empty }
        route("GET", "filters") { c -> page(c, c.me().filters) }
        route("DELETE", "filter/{id}") { c ->
            if (!c.me().filters.removeAll { it["_id"] == c.params[0] }) throw BackendError(404, "Фильтр не найден")
            ok
        }

        // ---- booking and the schedule ----
        route("POST", "schedule/multiple") { c ->
            // All dates or none: a refused date answers 400 with the refused dates ({id, error}) and
            // the others stay free, as the app then offers to book the rest.
            val booked = ArrayList<Schedule>()
            val refused = ArrayList<Map<String, Any?>>()
            for (o in c.body.getAsJsonArray("orders")) {
                val dateId = o.asJsonObject.get("id").asString
                try {
                    booked += state.book(c.me(), dateId)
                } catch (e: BackendError) {
                    refused += mapOf("id" to dateId, "error" to e.message)
                }
            }
            if (refused.isNotEmpty()) {
                c.me().schedules.removeAll(booked)
                return@route json(refused, 400)
            }
            json(booked.map { s ->
                mapOf("id" to s.id, "missingDocs" to state.missingDocs(c.me(), s.job), "status" to s.status, "isOperatorApprovalRequired" to false)
            })
        }
        route("POST", "schedule/{id}") { c ->
            val s = state.book(c.me(), c.params[0])
            state.chatFor(c.me(), s.job)
            state.notify(c.me(), "Вы записаны", s.job.title + ", " + s.date, s.job.id)
            json(mapOf("id" to s.id, "missingDocs" to state.missingDocs(c.me(), s.job), "status" to s.status, "isOperatorApprovalRequired" to false))
        }
        route("GET", "schedules") { c ->
            val status = c.q("status") ?: c.q("q[status][in]")
            val active = listOf("booked", "doccheck", "going", "delayed", "waiting", "inprogress", "checkingin", "checkingout")
            val list = c.me().schedules.filter {
                when (status) {
                    null -> true
                    "active" -> it.status in active
                    "inactive" -> it.status in listOf("cancelled", "expired", "failed", "toolate")
                    "finished" -> it.status in listOf("completed", "confirmed")
                    else -> status.split(",").map { s -> s.trim('"') }.contains(it.status)
                }
            }.sortedBy { it.date }
            page(c, list.map { scheduleJson(it) })
        }
        route("GET", "schedule/{id}") { c -> json(scheduleJson(state.schedule(c.me(), c.params[0]))) }
        route("DELETE", "schedule/{id}") { c -> state.cancel(c.me(), c.params[0], c.str("reason") ?: "other", c.str("reasonText")); ok }
        route("POST", "schedule/{id}/checkin") { c ->
            val lat = c.body.get("lat")?.takeUnless { it.isJsonNull }?.asDouble
            val lon = c.body.get("lon")?.takeUnless { it.isJsonNull }?.asDouble
            json(mapOf("status" to state.checkIn(c.me(), c.params[0], lat, lon)))
        }
        route("POST", "schedule/{id}/checkout") { c -> json(mapOf("status" to state.checkOut(c.me(), c.params[0]))) }
        route("POST", "schedule/{id}/go") { c ->
            val s = state.schedule(c.me(), c.params[0])
            if (s.status != "booked") throw BackendError(400, "Смена не в статусе записи")
            s.status = "going"
            ok
        }
        route("POST", "schedule/{id}/delay") { c ->
            val s = state.schedule(c.me(), c.params[0])
            s.status = "delayed"
            s.delay = c.body.get("minutes").asInt
            s.delayReason = c.str("reasonText")
            ok
        }
        route("POST", "schedule/{id}/review") { c ->
            val s = state.schedule(c.me(), c.params[0])
            if (s.status !in listOf("completed", "confirmed")) throw BackendError(400, "Смена ещё не завершена")
            s.reviewRating = c.body.get("rating").asInt
            s.reviewText = c.str("text")
            ok
        }
        route("POST", "schedule/{id}/qr") { c ->
            val s = state.schedule(c.me(), c.params[0])
            val loc = c.body.get("location")?.takeIf { it.isJsonObject }?.asJsonObject
            val where = loc?.let { it.get("lat").asDouble.toString() + "," + it.get("lon").asDouble }
            json(mapOf("data" to listOfNotNull("checkin", s.id, c.me().id, where).joinToString(":")))
        }
        route("GET", "job/{id}/photo-confirmation") { c ->
            state.schedule(c.me(), c.params[0]).photoId ?: throw BackendError(404, "Фото нет")
            Reply(200, null)
        }
        route("POST", "job/{id}/photo-confirmation") { c ->
            state.schedule(c.me(), c.params[0]).photoId = state.nextId("photo-")
            empty
        }
        route("DELETE", "job/{id}/photo-confirmation") { c ->
            state.schedule(c.me(), c.params[0]).photoId = null
            Reply(200, null)
        }
        route("GET", "interviews") { c ->
            json(mapOf("items" to c.me().schedules.filter { it.status == "interview" }.map { mapOf("_id" to it.id, "status" to "active",
                "source" to mapOf("_id" to it.job.id, "custom_name" to it.job.title, "spec" to it.job.spec, "workplace" to workplaceJson(it.job))) }))
        }
        route("POST", "interview") { c ->
            val job = state.job(c.str("_id")!!)
            c.me().schedules += Schedule(state.nextId("interview-"), job, job.dates.first(), "interview")
            empty
        }

        // ---- documents, citizenship, legal ----
        route("POST", "upload") { c ->
            val name = c.form["file"] ?: throw BackendError(400, "Нет файла")
            json(mapOf("filename" to state.nextId("file-") + "-" + name, "extension" to (c.form["type"] ?: "image/jpeg").substringAfter("/")))
        }
        route("POST", "documents") { c ->
            val doctype = c.str("doctype") ?: throw BackendError(400, "Нет типа документа")
            val group = doctype.substringBefore("_")
            val pageId = state.nextId("page-") + "." + (c.str("extension") ?: "jpg")
            val url = "documents/$pageId"
            val existing = c.me().documents.firstOrNull { it["doctype"] == doctype }
            val doc = existing ?: mutableMapOf<String, Any?>(
                "doctype" to doctype, "docgroup" to group, "docnumber" to null, "is_confirmed" to false, "expiration" to null,
                "pages" to ArrayList<Map<String, Any?>>(),
            )
            @Suppress("UNCHECKED_CAST")
            (doc["pages"] as MutableList<Map<String, Any?>>) += mapOf("id" to pageId, "url" to url, "error" to null)
            // A new document is listed only with its first page in it, so no reader sees it empty.
            if (existing == null) c.me().documents += doc
            json(mapOf("url" to url))
        }
        route("GET", "documents") { c -> page(c, c.me().documents) }
        route("DELETE", "document/{id}") { c ->
            @Suppress("UNCHECKED_CAST")
            val removed = c.me().documents.any { (it["pages"] as MutableList<Map<String, Any?>>).removeAll { p -> p["id"] == c.params[0] } }
            if (!removed) throw BackendError(404, "Документ не найден")
            @Suppress("UNCHECKED_CAST")
            c.me().documents.removeAll { (it["pages"] as List<*>).isEmpty() }
            ok
        }
        route("GET", "legals") { c ->
            page(c, state.legals.map { (name, v) -> mapOf("_id" to "legal-$name", "version" to v, "name" to name, "type" to name, "isActive" to true) })
        }
        route("GET", "legals/{id}", open = true) { c ->
            val (name, version) = state.legals.firstOrNull { it.first == c.params[0] } ?: throw BackendError(404, "Нет документа ${c.params[0]}")
            Reply(200, null, mapOf("Content-Type" to "application/pdf"), pdfOf(name, listOf("Version $version")))
        }
        route("PATCH", "legals") { c ->
            for (e in c.bodyArray) {
                val o = e.asJsonObject
                val name = o.get("name").asString
                val current = state.legals.firstOrNull { it.first == name } ?: throw BackendError(404, "Нет документа $name")
                if (o.get("v").asInt != current.second) throw BackendError(400, "Устаревшая версия $name")
                c.me().acceptedLegals[name] = current.second
            }
            empty
        }

        // ---- notifications and chats ----
        route("GET", "notifications") { c ->
            val deleted = c.q("q[deleted]")?.toBoolean()
            page(c, c.me().notifications.filter { deleted == null || it["deleted"] == deleted }.reversed())
        }
        route("DELETE", "notification/{id}") { c ->
            val n = c.me().notifications.firstOrNull { it["_id"] == c.params[0] } ?: throw BackendError(404, "Уведомление не найдено")
            n["deleted"] = true
            ok
        }
        route("GET", "chats") { c ->
            json(mapOf("contacts" to c.me().chats.values.map { ch ->
                val last = ch.messages.lastOrNull()
                mapOf(
                    "message" to mapOf("sender" to (last?.sender ?: ch.coordinatorId), "text" to (last?.text ?: ""),
                        "createdAt" to (last?.let { BackendState.now() } ?: BackendState.now()), "_id" to (last?.id ?: ch.id)),
                    "user" to mapOf("_id" to ch.coordinatorId, "firstname" to ch.coordinatorName, "lastname" to null, "phone" to "70000000000"),
                    "isActive" to true, "unreadMessagesCount" to ch.unread,
                    "workplace" to mapOf("_id" to "wp-" + ch.job.id, "address" to workplaceJson(ch.job)["address"],
                        "title" to ch.job.brand.name, "client" to ch.job.brand.id, "location" to workplaceJson(ch.job)["location"]),
                )
            }))
        }
        route("GET", "chat/{id}") { c ->
            val ch = state.chat(c.me(), c.params[0]) ?: throw BackendError(404, "Чат не найден")
            json(mapOf("me" to c.me().id, "isActive" to true, "hasInProgressJob" to c.me().schedules.any { it.status == "inprogress" },
                "contact" to mapOf("_id" to ch.coordinatorId, "phone" to "70000000000", "firstname" to ch.coordinatorName, "lastname" to null),
                "messages" to ch.messages.map { mapOf("_id" to it.id, "sender" to it.sender, "text" to it.text,
                    "createdAt" to java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(it.at)) }))
        }
        route("POST", "chat/{id}") { c ->
            val ch = state.chat(c.me(), c.params[0]) ?: throw BackendError(404, "Чат не найден")
            val text = c.str("text")?.takeIf { it.isNotBlank() } ?: throw BackendError(400, "Пустое сообщение")
            val now = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)
            ch.messages += Message(state.nextId("m-"), c.me().id, text, now)
            ch.messages += Message(state.nextId("m-"), ch.coordinatorId, "Получили: " + text, now)
            ch.unread++
            ok
        }
        route("POST", "chat/{id}/mark_read") { c ->
            (state.chat(c.me(), c.params[0]) ?: throw BackendError(404, "Чат не найден")).unread = 0
            ok
        }

        // ---- money ----
        route("GET", "user/hold-rules") { c ->
            page(c, if (c.me().transactions.isEmpty()) emptyList() else listOf(mapOf("_id" to "hold-1", "skip_jobs" to 0,
                "type" to "percentage", "amount" to 10.0, "current" to 0.0, "remainder" to null, "target" to 1000.0,
                "title" to "Удержание за форму", "createdAt" to BackendState.now())))
        }
        route("GET", "user/transactions") { c -> page(c, c.me().transactions.reversed().map(::withAct)) }
        route("GET", "user/transaction/{id}") { c ->
            json(withAct(c.me().transactions.firstOrNull { it["_id"] == c.params[0] } ?: throw BackendError(404, "Операция не найдена")))
        }
        route("GET", "user/transaction/{id}/act.pdf") { c ->
            val t = c.me().transactions.firstOrNull { it["_id"] == c.params[0] && it["type"] == "income" } ?: throw BackendError(404, "Акт не найден")
            Reply(200, null, mapOf("Content-Type" to "application/pdf"),
                pdfOf("Act ${t["_id"]}", listOf("${t["title"]}", "Amount: ${t["value"]} RUB", "Signed: ${t["is_act_signed"] == true}")))
        }
        route("POST", "user/transaction/{id}/act") { c ->
            val t = c.me().transactions.firstOrNull { it["_id"] == c.params[0] } ?: throw BackendError(404, "Операция не найдена")
            t["is_act_signed"] = true
            if (t["receipt_status"] == "need_act") t["receipt_status"] = "correct"
            ok
        }
        route("POST", "user/transactions/sign_all_acts") { c ->
            c.me().transactions.filter { it["type"] == "income" }.forEach {
                it["is_act_signed"] = true
                if (it["receipt_status"] == "need_act") it["receipt_status"] = "correct"
            }
            empty
        }
        route("GET", "user/transactions/stats") { c ->
            json(mapOf("need_act" to c.me().transactions.count { it["type"] == "income" && it["is_act_signed"] != true }))
        }
        route("GET", "user/balance") { c ->
            val u = c.me()
            val done = u.schedules.count { it.status == "completed" || it.status == "confirmed" }
            json(mapOf("balance" to state.balance(u), "potentialBalance" to u.schedules.filter { it.status in listOf("booked", "inprogress") }
                .sumOf { it.job.salaryPerJob }, "countJobs" to mapOf("all" to u.schedules.size, "confirmed" to done, "notConfirmed" to u.schedules.size - done)))
        }
        route("POST", "user/withdraw") { c ->
            state.withdraw(c.me(), c.str("card") ?: throw BackendError(400, "Нет карты"), c.body.get("amount").asDouble)
            empty
        }
        route("POST", "/cards") { c ->
            val number = c.str("card_number")?.filter { it.isDigit() } ?: ""
            if (number.length !in 16..19) throw BackendError(400, "Неверный номер карты")
            val card = mutableMapOf<String, Any?>("_id" to state.nextId("card-"), "card_last_numbers" to number.takeLast(4))
            c.me().cards += card
            json(card)
        }
        route("GET", "cards/list") { c -> page(c, c.me().cards) }
        route("POST", "/cards/favorite/{id}") { c ->
            if (c.me().cards.none { it["_id"] == c.params[0] }) throw BackendError(404, "Карта не найдена")
            c.me().priorityCard = c.params[0]
            ok
        }
        route("DELETE", "/cards/{id}") { c ->
            if (!c.me().cards.removeAll { it["_id"] == c.params[0] }) throw BackendError(404, "Карта не найдена")
            if (c.me().priorityCard == c.params[0]) c.me().priorityCard = null
            ok
        }

        // ---- tax status and the bank partner ----
        route("POST", "user/selfemployed") { c ->
            val inn = c.str("inn")?.filter { it.isDigit() } ?: ""
            if (inn.length != 12) throw BackendError(400, "Неверный ИНН")
            c.me().fields["inn"] = inn
            c.me().selfEmployed = inn.last().digitToInt() % 2 == 0
            json(mapOf("is_self_employed" to c.me().selfEmployed))
        }
        route("POST", "user/fns/connect") { c -> c.me().fns = if (c.me().selfEmployed) "on" else "pending"; json(mapOf("fns_connection_status" to c.me().fns)) }
        route("POST", "user/fns/disconnect") { c -> c.me().fns = "off"; json(mapOf("fns_connection_status" to c.me().fns)) }
        route("GET", "user/fns/refreshstatus") { c ->
            if (c.me().fns == "pending" && c.me().fields["inn"] != null) c.me().fns = "on"
            json(mapOf("fns_connection_status" to c.me().fns, "is_self_employed" to c.me().selfEmployed))
        }
        route("POST", "talkbank/connect") { c -> c.me().talkBank = "unbound"; empty }
        route("POST", "talkbank/bind") { c ->
            if (c.me().talkBank != "unbound") throw BackendError(400, "Сначала подключите банк")
            c.me().talkBank = "registered"
            empty
        }
        route("POST", "talkbank/refreshstatus") { c -> json(c.me().talkBank) }
    }

    companion object {
        private fun parseQuery(raw: String?): Map<String, List<String>> {
            if (raw.isNullOrEmpty()) return emptyMap()
            return raw.split("&").filter { it.isNotEmpty() }.map {
                val k = URLDecoder.decode(it.substringBefore("="), "UTF-8")
                val v = URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
                k to v
            }.groupBy({ it.first }, { it.second })
        }

        /** Field name -> value for text parts, field name -> file name for file parts. */
        private fun parseMultipart(body: String, contentType: String): Map<String, String> {
            val boundary = contentType.substringAfter("boundary=", "").trim('"')
            if (boundary.isEmpty()) return emptyMap()
            return body.split("--$boundary").mapNotNull { part ->
                val head = part.substringBefore("\r\n\r\n")
                val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
                val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                name to (file ?: part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
            }.toMap()
        }
    }
}
