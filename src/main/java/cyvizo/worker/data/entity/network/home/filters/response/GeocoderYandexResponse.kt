/*
 * Models a geocoder JSON reply as nested Gson-annotated data classes and flattens it into a list
 * of GeocoderModel. Gson builds the tree from the outer Response wrapper down. @SerializedName
 * maps the capitalized JSON keys, and unannotated properties match keys by their exact names.
 * toModel then walks each feature member in order, reading its point, address components, full
 * text and optional administrative area name, and emits one GeocoderModel per member.
 */
package cyvizo.worker.data.entity.network.home.filters.response

import cyvizo.worker.domain.models.filter.GeocoderModel
import com.google.gson.annotations.SerializedName

/**
 * Top-level wrapper. toModel dereferences response and every level down to pos with no null
 * handling, so each of those objects must be present in the parsed JSON.
 */
data class GeocoderYandexResponse(
    val response: Response
) {
    fun toModel(): List<GeocoderModel> {
        val result = mutableListOf<GeocoderModel>()
        // Each iteration appends to result, so the returned list is result rather than the output
        // of map.
        response.geoObjectCollection.featureMember.map { point ->
            val address = mutableListOf<GeocoderModel.GeocoderComponent>()
            // pos holds two numbers separated by a single space, longitude first. Reversed, x is
            // the latitude and y the longitude: "37.6 55.7" gives x = 55.7, y = 37.6.
            val pos = point.geoObject.point.pos.split(" ").reversed()
            val x = pos[0].toDouble()
            val y = pos[1].toDouble()

            // The address parts, text and region of one model all come from this single
            // GeocoderMetaData block of the member.
            val metaData = point.geoObject.metaDataProperty.geocoderMetaData

            // Components are copied in their original order as kind and name pairs. Each member
            // gets a fresh address list, so components never carry over between results.
            metaData.address.components.map {
                address.add(GeocoderModel.GeocoderComponent(it.kind, it.name))
            }

            // region is null whenever the country carries no AdministrativeArea.
            result.add(
                GeocoderModel(
                    lat = x, lon = y,
                    components = address,
                    text = metaData.text,
                    administrativeAreaName = metaData.addressDetails.country.administrativeArea?.administrativeAreaName
                )
            )
        }

        return result
    }

    /**
     * Holds the GeoObjectCollection key, which Gson maps from the capitalized JSON name onto the
     * lowerCamel property.
     */
    data class Response(
        @SerializedName("GeoObjectCollection")
        val geoObjectCollection: GeoObjectCollection
    ) {
        data class GeoObjectCollection(
            val featureMember: List<FeatureMember>,
            val metaDataProperty: MetaDataProperty
        ) {
            data class FeatureMember(
                @SerializedName("GeoObject")
                val geoObject: GeoObject
            ) {
                /**
                 * One geocoded object. Its metaDataProperty resolves to the MetaDataProperty
                 * nested inside GeoObject, not the collection-level class of the same name.
                 */
                data class GeoObject(
                    val boundedBy: BoundedBy,
                    val description: String,
                    val metaDataProperty: MetaDataProperty,
                    val name: String,
                    @SerializedName("Point")
                    val point: Point
                ) {
                    data class BoundedBy(
                        @SerializedName("Envelope")
                        val envelope: Envelope
                    ) {
                        data class Envelope(
                            val lowerCorner: String,
                            val upperCorner: String
                        )
                    }

                    data class MetaDataProperty(
                        @SerializedName("GeocoderMetaData")
                        val geocoderMetaData: GeocoderMetaData
                    ) {
                        /**
                         * text is passed through unchanged as the model's text. kind and precision
                         * are kept as raw strings.
                         */
                        data class GeocoderMetaData(
                            @SerializedName("Address")
                            val address: Address,
                            @SerializedName("AddressDetails")
                            val addressDetails: AddressDetails,
                            val kind: String,
                            val precision: String,
                            val text: String
                        ) {
                            /**
                             * postalCode is nullable, so a reply without postal_code still maps.
                             * components feeds the model's component list.
                             */
                            data class Address(
                                @SerializedName("Components")
                                val components: List<Component>,
                                @SerializedName("country_code")
                                val countryCode: String,
                                val formatted: String,
                                @SerializedName("postal_code")
                                val postalCode: String?
                            ) {
                                data class Component(
                                    val kind: String,
                                    val name: String
                                )
                            }

                            data class AddressDetails(
                                @SerializedName("Country")
                                val country: Country
                            ) {
                                /**
                                 * administrativeArea is the only nullable property of Country. The
                                 * deeper SubAdministrativeArea, Locality and Thoroughfare levels
                                 * are all declared non-null.
                                 */
                                data class Country(
                                    @SerializedName("AddressLine")
                                    val addressLine: String,
                                    @SerializedName("AdministrativeArea")
                                    val administrativeArea: AdministrativeArea?,
                                    @SerializedName("CountryName")
                                    val countryName: String,
                                    @SerializedName("CountryNameCode")
                                    val countryNameCode: String
                                ) {
                                    data class AdministrativeArea(
                                        @SerializedName("AdministrativeAreaName")
                                        val administrativeAreaName: String,
                                        @SerializedName("SubAdministrativeArea")
                                        val subAdministrativeArea: SubAdministrativeArea
                                    ) {
                                        data class SubAdministrativeArea(
                                            @SerializedName("Locality")
                                            val locality: Locality,
                                            @SerializedName("SubAdministrativeAreaName")
                                            val subAdministrativeAreaName: String
                                        ) {
                                            data class Locality(
                                                @SerializedName("LocalityName")
                                                val localityName: String,
                                                @SerializedName("Thoroughfare")
                                                val thoroughfare: Thoroughfare
                                            ) {
                                                data class Thoroughfare(
                                                    @SerializedName("Premise")
                                                    val premise: Premise,
                                                    @SerializedName("ThoroughfareName")
                                                    val thoroughfareName: String
                                                ) {
                                                    /**
                                                     * postalCode may be null, while premiseNumber is
                                                     * kept as the string received.
                                                     */
                                                    data class Premise(
                                                        @SerializedName("PostalCode")
                                                        val postalCode: PostalCode?,
                                                        @SerializedName("PremiseNumber")
                                                        val premiseNumber: String
                                                    ) {
                                                        data class PostalCode(
                                                            @SerializedName("PostalCodeNumber")
                                                            val postalCodeNumber: String
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    /**
                     * pos is the single space-separated coordinate string that toModel splits and
                     * reverses.
                     */
                    data class Point(
                        val pos: String
                    )
                }
            }

            /**
             * Collection-level metadata. Because it is nested in the same scope, it is the type
             * that GeoObjectCollection.metaDataProperty resolves to, and it is separate from
             * GeoObject.MetaDataProperty.
             */
            data class MetaDataProperty(
                @SerializedName("GeocoderResponseMetaData")
                val geocoderResponseMetaData: GeocoderResponseMetaData
            ) {
                /**
                 * All three fields are declared as String, so Gson stores them as received without
                 * numeric parsing.
                 */
                data class GeocoderResponseMetaData(
                    val found: String,
                    val request: String,
                    val results: String
                )
            }
        }
    }
}
