/*
 * Encodes an OnboardingFillNameReport as a structure with one Boolean element named "fill", taken
 * from the report's filled property. The descriptor element, the childSerializers entry and the
 * encode call must share index 0 and the Boolean type, so adding an element means updating all
 * three in the same order.
 */
package app.analytics.events

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializer(forClass = OnboardingFillNameReport::class)
object OnBoardingFillNameEventSerializer : GeneratedSerializer<OnboardingFillNameReport> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "cyvizo.shared.analytics.events.OnBoardingFillNameEvent",
        ) {
            element<Boolean>("fill")
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun serialize(encoder: Encoder, value: OnboardingFillNameReport) {
        encoder.encodeStructure(descriptor) {
            // With a JSON encoder, a report with filled = true is written as {"fill":true}.
            encodeBooleanElement(descriptor, 0, value.filled)
        }
    }
}
