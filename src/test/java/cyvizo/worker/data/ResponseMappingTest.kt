/*
 * Checks single response mappings without a network: JSON through Gson into response classes and
 * then toModel, a status string mapper, and the hours parser.
 */
package cyvizo.worker.data

import com.google.gson.Gson
import cyvizo.worker.data.entity.network.home.filters.response.GeocoderYandexResponse
import cyvizo.worker.data.entity.network.home.transactions.response.CardResponse
import cyvizo.worker.data.mappers.TalkBankStatusMapper
import cyvizo.worker.domain.models.job.JobModelHoursMinutes
import cyvizo.worker.domain.models.profile.TalkBankStatusModel
import org.junit.Assert.assertEquals
import org.junit.Test

class ResponseMappingTest {

    @Test
    fun cardJsonMapsToModelThroughSerializedNames() {
        // The JSON keys differ from the field names, so only the serialized names can fill id and
        // cardLastNumbers.
        val response = Gson().fromJson("""{"_id":"c1","card_last_numbers":"4242"}""", CardResponse::class.java)
        val model = response.toModel()
        assertEquals("c1", model.id)
        assertEquals("4242", model.cardLastNumbers)
    }

    @Test
    fun talkBankStatusFallsBackToNone() {
        assertEquals(TalkBankStatusModel.REGISTERED, TalkBankStatusMapper.convert("registered"))
        assertEquals(TalkBankStatusModel.NONE, TalkBankStatusMapper.convert(null))
        assertEquals(TalkBankStatusModel.NONE, TalkBankStatusMapper.convert("unknown"))
    }

    @Test
    fun aJobsHoursBecomeWholeHoursAndMinutes() {
        // Fractions become minutes: 0.1 h is 6 min. 0.999 h is about 59.9 min, which must come out
        // as a whole extra hour, giving 2 h 0 min.
        assertEquals(JobModelHoursMinutes(1, 6), JobModelHoursMinutes.parse(1.1))
        assertEquals(JobModelHoursMinutes(2, 0), JobModelHoursMinutes.parse(1.999))
    }

    @Test
    fun aGeocoderPositionListsLongitudeThenLatitude() {
        val json = """{"response":{"GeoObjectCollection":{"featureMember":[{"GeoObject":{"Point":{"pos":"37.6 55.7"},
            "metaDataProperty":{"GeocoderMetaData":{"text":"Moscow","Address":{"Components":[]},"AddressDetails":{"Country":{}}}}}}]}}}"""
        val model = Gson().fromJson(json, GeocoderYandexResponse::class.java).toModel().single()
        // pos holds longitude first, so 37.6 must land in lon and 55.7 in lat.
        assertEquals(55.7 to 37.6, model.lat to model.lon)
    }
}
