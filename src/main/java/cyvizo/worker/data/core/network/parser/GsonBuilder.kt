/*
 * Builds the Gson used for network parsing. It registers one adapter per server date wrapper, plus
 * adapters for RepeatType and FilterDateModel, and adds a factory that writes nulls only for
 * fields marked with SerializeNull. GsonFactoryBuilder turns such an instance into a Retrofit
 * converter. Any model with a new date type needs its own mapper registered here.
 */
package cyvizo.worker.data.core.network.parser

import com.google.gson.Gson
import cyvizo.worker.data.core.network.parser.mapper.DatesInFilterDeserializer
import cyvizo.worker.data.core.network.parser.mapper.FullDateMapper
import cyvizo.worker.data.core.network.parser.mapper.ShortDateMapper
import cyvizo.worker.data.core.network.parser.mapper.ShortDateNpdStatusDateMapper
import cyvizo.worker.data.entity.network.home.common.date.ServerDateForStatusNpd
import cyvizo.worker.data.entity.network.home.common.date.ServerDateFull
import cyvizo.worker.data.entity.network.home.common.date.ServerDateOnly
import cyvizo.worker.domain.models.common.RepeatType
import cyvizo.worker.domain.models.filter.FilterDateModel

/**
 * класс для создания Gson
 * если в моделях есть дата, ее нужно описать форматом и указать mapper
 */
internal class GsonBuilder {

    /**
     * Each call creates a new Gson. registerTypeAdapter binds the exact class only. The
     * SerializeNull factory is asked about every type but returns null for types with no marked
     * fields. The filter pattern yyyy-MM-dd is the same one ShortDateMapper uses.
     */
    fun build(): Gson = com.google.gson.GsonBuilder()
            .registerTypeAdapter(ServerDateFull::class.java, FullDateMapper())
            .registerTypeAdapterFactory(SerializableAsNullConverter())
            .registerTypeAdapter(ServerDateOnly::class.java, ShortDateMapper())
            .registerTypeAdapter(ServerDateForStatusNpd::class.java, ShortDateNpdStatusDateMapper())
            .registerTypeAdapter(RepeatType::class.java, RepeatTypeDeserializer())
            .registerTypeAdapter(FilterDateModel::class.java, DatesInFilterDeserializer("yyyy-MM-dd"))
            .create()
}
