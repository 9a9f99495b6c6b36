package cyvizo.worker.data.entity.network.home.filters.request

/**
 * Геокодер (преобразование адреса в координаты)
 */
object GeocoderRequestParameters {

    /**
     * serverName is the value the server expects; the enum constant name is never sent.
     */
    enum class GeocoderResponseType(val serverName: String) {
        JSON("json")
    }

    // Способ определения координат (для преобразования адреса в координаты)
    enum class ScoResponseType(val serverName: String) {
        LAT_LON("latlong")
    }

}
