/*
 * Turns a DictionaryData into one JSON object whose fields come out in a fixed order: namespace,
 * entityName, values, onlyValues, minDistance, textSearch. The module() method wraps this
 * serializer in a Jackson module so a service loader can register it. Strings and booleans are
 * written straight to the generator. The values list is passed to the serializer that the provider
 * resolves for List<PredefinedValue>, so each element is written by whatever serializer is
 * registered for PredefinedValue.
 */
package ai.tock.nlp.core

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.databind.ser.std.StdSerializer

import org.litote.jackson.JacksonModuleServiceLoader

public class DictionaryData_Serializer : StdSerializer<DictionaryData>(DictionaryData::class.java),
        JacksonModuleServiceLoader {
    override fun module(): SimpleModule = SimpleModule().addSerializer(DictionaryData::class.java, this)

    override fun serialize(
        value: DictionaryData,
        gen: JsonGenerator,
        serializers: SerializerProvider
    ) {
        gen.writeStartObject()

        gen.writeFieldName("namespace")
        gen.writeString(value.namespace)

        gen.writeFieldName("entityName")
        gen.writeString(value.entityName)

        gen.writeFieldName("values")
        // Building the full List<PredefinedValue> type keeps the element type that erasure would
        // drop; true lets the provider cache the resolved serializer, and null means it is not
        // tied to a bean property.
        serializers.findTypedValueSerializer(
            serializers.config.typeFactory.constructCollectionType(
                List::class.java, serializers.config.typeFactory.constructType(PredefinedValue::
                class.java)), true, null).serialize(value.values, gen, serializers)

        gen.writeFieldName("onlyValues")
        gen.writeBoolean(value.onlyValues)

        gen.writeFieldName("minDistance")
        gen.writeNumber(value.minDistance)

        gen.writeFieldName("textSearch")
        gen.writeBoolean(value.textSearch)
        gen.writeEndObject()
    }
}
