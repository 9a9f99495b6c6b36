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

    fun build(): Gson = cyvizo.worker.data.core.network.parser.GsonBuilder()
            .b(FullDateMapper(), ServerDateFull::class.java)
            .apply { factories.add(SerializableAsNullConverter()) }
            .b(ShortDateMapper(), ServerDateOnly::class.java)
            .b(ShortDateNpdStatusDateMapper(), ServerDateForStatusNpd::class.java)
            .b(RepeatTypeDeserializer(), RepeatType::class.java)
            .b(DatesInFilterDeserializer("yyyy-MM-dd"), FilterDateModel::class.java)
            .create()
}
