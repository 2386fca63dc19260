/*
 * Writes a PredefinedValue as a JSON object whose two fields come out in the same order every
 * time: value, then labels. The module() method wraps this serializer in a Jackson module so a
 * service loader can register it alongside the deserializer. The value string is written directly.
 * The labels map is handed to the serializer the provider resolves for its full generic type, so
 * Locale keys and string lists use whatever serializers are configured for them.
 */
package ai.tock.nlp.core

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.databind.ser.std.StdSerializer

import java.util.Locale

import org.litote.jackson.JacksonModuleServiceLoader

public class PredefinedValue_Serializer : StdSerializer<PredefinedValue>(PredefinedValue::class.java),
        JacksonModuleServiceLoader {
    public override fun module(): SimpleModule = SimpleModule().addSerializer(PredefinedValue::class.java, this)

    public override fun serialize(
            value: PredefinedValue,
            gen: JsonGenerator,
            serializers: SerializerProvider
    ) {
        gen.writeStartObject()

        gen.writeFieldName("value")
        gen.writeString(value.value)

        gen.writeFieldName("labels")
        // Builds Map<Locale, List<String>> from its parts so the key and element types reach the
        // resolved serializer; true caches it, and null means no bean property.
        serializers.findTypedValueSerializer(
                serializers.config.typeFactory.constructMapType(
                        Map::class.java,
                        serializers.config.typeFactory.constructType(Locale::class.java),
                        serializers.config.typeFactory.constructCollectionType(
                                List::class.java,
                                serializers.config.typeFactory.constructType(String::class.java)
                        )
                ),
                true,
                null
        ).serialize(value.labels, gen, serializers)
        gen.writeEndObject()
    }
}
