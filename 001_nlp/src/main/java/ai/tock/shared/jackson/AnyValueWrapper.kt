package ai.tock.shared.jackson

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/**
 * Wraps a value of any type with the name of its class, so that it reads back as that type.
 */
@JsonDeserialize(using = AnyValueWrapper.Deserializer::class)
data class AnyValueWrapper(val klass: String, val value: Any?) {

    /**
     * The runtime class's binary name, with $ for nested classes, is the form Class.forName needs
     * when reading.
     */
    constructor(value: Any) : this(value.javaClass.name, value)

    /**
     * Reads the value as the class that klass names.
     */
    class Deserializer : JsonDeserializer<AnyValueWrapper>() {
        override fun deserialize(p: JsonParser, ctxt: DeserializationContext): AnyValueWrapper {
            val node = p.readValueAsTree<JsonNode>()
            val klass = node["klass"].asText()
            // Throws if klass names no class on the classpath, or if the klass field is absent.
            return AnyValueWrapper(klass, p.codec.treeToValue(node["value"], Class.forName(klass)))
        }
    }
}
