/*
 * Declares OnBoardingProfessionAddedEvent to kotlinx.serialization as a structure with one String
 * element named spec, under a fixed serial name. deserialize always throws
 * UnsupportedOperationException.
 */
package app.analytics.events


import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object OnBoardingProfessionAddedEventSerializer : GeneratedSerializer<OnBoardingProfessionAddedEvent> {
  public override val descriptor: SerialDescriptor

  init {
    val serialDesc = buildClassSerialDescriptor("cyvizo.shared.analytics.events.OnBoardingProfessionAddedEvent") {
      // spec is the only element, at index 0, and String.serializer() supplies both its descriptor
      // and the childSerializers entry below.
      element("spec", String.serializer().descriptor)
    }
    descriptor = serialDesc
  }

  public override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer())

  public override fun serialize(encoder: Encoder, value: OnBoardingProfessionAddedEvent) {
    checkNotNull(value)
    throw NullPointerException()
  }

  /**
   * Decoding is not supported: any call reaches this throw before reading any input.
   */
  public override fun deserialize(decoder: Decoder): OnBoardingProfessionAddedEvent = throw UnsupportedOperationException()
}
