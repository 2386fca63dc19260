/*
 * Reads a JSON object back into a PredefinedValue by walking the parser's tokens by hand. It
 * records which of the value and labels fields were seen, and skips any other field, nested
 * objects included. When both fields were read, the constructor is called directly. Otherwise the
 * reflected primary constructor is called with only the fields that were seen. The companion
 * object caches that reflective lookup and the generic type used for labels.
 */
package ai.tock.nlp.core

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.module.SimpleModule

import java.util.Locale

import kotlin.LazyThreadSafetyMode.PUBLICATION
import kotlin.reflect.KFunction
import kotlin.reflect.KParameter
import kotlin.reflect.full.findParameterByName
import kotlin.reflect.full.primaryConstructor

import org.litote.jackson.JacksonModuleServiceLoader

public class PredefinedValue_Deserializer : JsonDeserializer<PredefinedValue>(), JacksonModuleServiceLoader {
    public override fun module(): SimpleModule = SimpleModule().addDeserializer(PredefinedValue::class.java, this)

    public override fun deserialize(p: JsonParser, ctxt: DeserializationContext): PredefinedValue {
        var value: String? = null
        var labels: Map<Locale,List<String>>? = null
        var valueSet = false
        var labelsSet = false

        // The parser may start on START_OBJECT or already on a FIELD_NAME; the branch below moves
        // past START_OBJECT, and an empty object ends the loop at once.
        var token = p.currentToken
        while (token?.isStructEnd != true) {
            if (token != JsonToken.FIELD_NAME) {
                token = p.nextToken()
                if (token?.isStructEnd == true) break
            }
            val fieldName = p.currentName

            // Moves from the field name onto its value token, which each branch then reads.
            token = p.nextToken()
            when (fieldName) {
                "value" -> {
                    valueSet = true
                    value = if (token === JsonToken.VALUE_NULL) null else p.text
                }
                "labels" -> {
                    labelsSet = true
                    labels = if (token === JsonToken.VALUE_NULL) null else p.readValueAs(labelsReference)
                }
                else -> {
                    // skipChildren stops on the closing token of a nested structure, so the extra
                    // nextToken moves on to the next field name or to the object's end.
                    if (token?.isStructStart == true) p.skipChildren()
                    p.nextToken()
                }
            }
            // Resyncs with the parser, because readValueAs and skipping move it on.
            token = p.currentToken
        }
        if (valueSet && labelsSet) {
            return PredefinedValue(value!!, labels!!)

        }

        // Only the fields that were seen go into the map, so callBy uses the constructor's
        // defaults for the others and throws if a missing one has no default.
        val arguments = mutableMapOf<KParameter, Any?>()
        if (valueSet) arguments[parameters.getValue("value")] = value
        if (labelsSet) arguments[parameters.getValue("labels")] = labels

        return primaryConstructor.callBy(arguments)
    }

    companion object {
        /**
         * The anonymous subclass keeps the full generic type, so Jackson builds Locale keys and
         * lists of strings.
         */
        private val labelsReference: TypeReference<Map<Locale,List<String>>> = object : TypeReference<Map<Locale,List<String>>>() {}

        /**
         * Looked up once, on first use; with PUBLICATION, threads may race to compute it, but only
         * the first result is kept.
         */
        private val primaryConstructor: KFunction<PredefinedValue> by lazy(PUBLICATION) {
            PredefinedValue::class.primaryConstructor!!
        }

        private val parameters: Map<String, KParameter> by lazy(PUBLICATION) {
            mapOf(
                    "value" to primaryConstructor.findParameterByName("value")!!,
                    "labels" to primaryConstructor.findParameterByName("labels")!!
            )
        }
    }
}
