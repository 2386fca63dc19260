/*
 * Reads a JSON object into a DayAndYear by walking tokens from the parser's current position to
 * the object's end, keeping each known field's value and whether it appeared. Unknown fields are
 * skipped, including any nested objects or arrays inside them. When both fields were seen, it
 * calls the constructor directly. Otherwise it calls the primary constructor by reflection with
 * only the fields seen, so constructor defaults can supply the rest. The companion caches the
 * reflective lookups lazily.
 */
package ai.tock.nlp.front.storage.mongo

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.module.SimpleModule
import kotlin.LazyThreadSafetyMode.PUBLICATION
import kotlin.reflect.KFunction
import kotlin.reflect.KParameter
import kotlin.reflect.full.findParameterByName
import kotlin.reflect.full.primaryConstructor
import org.litote.jackson.JacksonModuleServiceLoader

/**
 * JsonDeserializer for [ai.tock.nlp.front.storage.mongo.ParseRequestLogMongoDAO.DayAndYear]
 */
class DayAndYear_Deserializer : JsonDeserializer<ParseRequestLogMongoDAO.DayAndYear>(), JacksonModuleServiceLoader {

    /**
     * Builds a new SimpleModule each time it is called, binding this instance as the DayAndYear
     * deserializer.
     */
    override fun module(): SimpleModule =
		SimpleModule().addDeserializer(ParseRequestLogMongoDAO.DayAndYear::class.java, this)

	@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): ParseRequestLogMongoDAO.DayAndYear {
		var t: JsonToken? =  p.currentToken
		var dayOfYearSet = false
		var dayOfYearInternal: Int? = null
		var yearSet = false
		var yearInternal: Int? = null
		// For an empty object, the first advance lands on the closing token and the loop breaks
		// with neither field set.
		while(t?.isStructEnd != true) {
			if(t != JsonToken.FIELD_NAME) {
				t = p.nextToken()
				if(t?.isStructEnd == true) {
					break
				}
			}
			// The name is read before advancing, because after nextToken the parser sits on the
			// value.
			val prop = p.currentName
			t = p.nextToken()
			when (prop) {
				"dayOfYear" -> {
					// A JSON null still marks the field as seen, so it counts toward choosing the
					// direct constructor path.
					dayOfYearInternal = if (t == JsonToken.VALUE_NULL) null else p.intValue
					dayOfYearSet = true
				}
				"year" -> {
					yearInternal = if (t == JsonToken.VALUE_NULL) null else p.intValue
					yearSet = true
				}
				else -> {
					// skipChildren stops on the value's closing token, and nextToken then moves
					// past the value, so both scalar and structured values end up on the following
					// token.
					if(t?.isStructStart == true) {
						p.skipChildren()
					}
					p.nextToken()
				}
			}
			// Re-syncs t with the parser, which the branches above may have advanced.
			t = p.currentToken
		}
		
		return if(dayOfYearSet && yearSet) {
			ParseRequestLogMongoDAO.DayAndYear(
				dayOfYear = dayOfYearInternal!!,
				year = yearInternal!!
			)
		}
		else {
            // Arguments are keyed by KParameter because callBy leaves out absent keys and uses
            // their defaults.
            val args = mutableMapOf<KParameter, Any?>()
			if(dayOfYearSet) {
				args[parameters.getValue("dayOfYear")] = dayOfYearInternal
			}
			if(yearSet) {
				args[parameters.getValue("year")] = yearInternal
			}
			primaryConstructor.callBy(args)
		}
	}

    companion object {

        /**
         * PUBLICATION lets racing threads each compute the value, but only one result is kept.
         */
        private val primaryConstructor: KFunction<ParseRequestLogMongoDAO.DayAndYear> by lazy(PUBLICATION){
			ParseRequestLogMongoDAO.DayAndYear::class.primaryConstructor!!
		}

        private val parameters: Map<String, KParameter> by lazy(PUBLICATION){
			mapOf("dayOfYear" to primaryConstructor.findParameterByName("dayOfYear")!!, "year" to primaryConstructor.findParameterByName("year")!!)
		}

    }


}
