package app.analytics.events

import app.util.StringUtil
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object OnBoardingProfessionAddedEventSerializer : GeneratedSerializer<OnBoardingProfessionAddedEvent> {
  public override val descriptor: SerialDescriptor

  init {
    val serialDesc = PluginGeneratedSerialDescriptor("cyvizo.shared.analytics.events.OnBoardingProfessionAddedEvent",
        this, 1)
    // One required String element keyed "spec"; childSerializers gives String.serializer() for it
    // at index 0.
    serialDesc.addElement("spec", false)
    descriptor = serialDesc
  }

  public override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer())

  public override fun serialize(encoder: Encoder, value: OnBoardingProfessionAddedEvent) {
    StringUtil.checkValue(value)
    throw NullPointerException()
  }

  /**
   * Decoding is not supported and always throws UnsupportedOperationException.
   */
  public override fun deserialize(decoder: Decoder): OnBoardingProfessionAddedEvent = throw UnsupportedOperationException()
}
