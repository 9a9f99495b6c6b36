/*
 * Converts FilterDateModel to and from one string: a named variant key, one date, or two dates
 * joined by a pipe. Deserialization first tests the named variants by case-insensitive prefix,
 * then parses dates with the given pattern. Serialization writes the matching form back, so a
 * DATE_RANGE becomes the pipe form that deserialize splits. Failures are logged, passed to
 * reportToFirebase and turned into null.
 */
package cyvizo.worker.data.core.network.parser.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber
import cyvizo.worker.domain.exceptions.WorkerApplicationException
import cyvizo.worker.domain.models.filter.FilterDateModel
import cyvizo.worker.domain.models.filter.FilterDateModel.DateVariants
import cyvizo.worker.utils.extensions.reportToFirebase
import cyvizo.worker.utils.extensions.second

class DatesInFilterDeserializer(
        private val datePattern: String
) : JsonDeserializer<FilterDateModel>, JsonSerializer<FilterDateModel> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): FilterDateModel? = try {
        json?.asString?.let { value ->
            when {
                // Checks run in this order, and the first key that starts the value wins. Any text
                // after the key is ignored, so the TODAY key followed by more characters still
                // maps to TODAY.
                value.startsWith(DateVariants.TODAY.serverKey, ignoreCase = true) -> FilterDateModel(DateVariants.TODAY)
                value.startsWith(DateVariants.TOMORROW.serverKey, ignoreCase = true) -> FilterDateModel(DateVariants.TOMORROW)
                value.startsWith(DateVariants.NEXT_WEEK.serverKey, ignoreCase = true) -> FilterDateModel(DateVariants.NEXT_WEEK)
                else -> {
                    val dateFormat = SimpleDateFormat(datePattern, Locale.getDefault())
                    // The value must split into exactly DATES_IN_LIST parts. For example, three
                    // dates joined by pipes give 3 parts, fail takeIf and throw
                    // WorkerApplicationException, which the catch below turns into null.
                    if (value.contains("|")) {
                        value.split("|")
                                .takeIf { it.size == DATES_IN_LIST }
                                ?.let { list ->
                                    FilterDateModel(
                                            DateVariants.DATE_RANGE,
                                            dateFormat.parse(list.first()),
                                            dateFormat.parse(list.second())
                                    )
                                }
                                ?: throw WorkerApplicationException("$value $ERROR_MESSAGE")
                    } else {
                        // Without a pipe the value must parse as one date. SimpleDateFormat.parse
                        // reads from the start and may leave trailing text unused.
                        FilterDateModel(
                                DateVariants.SINGLE_DATE,
                                dateFormat.parse(value)
                        )
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Both the part-count error and any ParseException end here, so a bad filter date leaves
        // the field null. Errors that are not Exceptions are not caught.
        Timber.e(e)
        e.reportToFirebase()
        null
    }

    override fun serialize(src: FilterDateModel?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // Named variants write only their server key. Dated variants are formatted with the same
        // pattern used for parsing.
        return if (src == null) JsonNull.INSTANCE else when (src.dateVariants) {
            DateVariants.TODAY -> JsonPrimitive(DateVariants.TODAY.serverKey)
            DateVariants.TOMORROW -> JsonPrimitive(DateVariants.TOMORROW.serverKey)
            DateVariants.NEXT_WEEK -> JsonPrimitive(DateVariants.NEXT_WEEK.serverKey)
            DateVariants.SINGLE_DATE ->
                SimpleDateFormat(datePattern, Locale.getDefault())
                        .format(src.firstDate!!)
                        .let { date -> JsonPrimitive(date) }
            DateVariants.DATE_RANGE -> {
                val dateFormat = SimpleDateFormat(datePattern, Locale.getDefault())
                val startDate = dateFormat.format(src.firstDate!!)
                val endDate = dateFormat.format(src.endDate!!)
                JsonPrimitive("$startDate|$endDate")
            }
        }
    }

    private companion object {
        /**
         * The part count a range string must have after splitting on the pipe.
         */
        const val DATES_IN_LIST = 2
        const val ERROR_MESSAGE = "after splitting by | should has 2 elements"
    }
}
