/*
 * Writes a DayAndYear as a JSON object holding the two numbers dayOfYear and year, using the same
 * field names that DayAndYear_Deserializer matches. module() returns a new SimpleModule that binds
 * this instance as the serializer for the type.
 */
package ai.tock.nlp.front.storage.mongo

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.databind.ser.std.StdSerializer
import org.litote.jackson.JacksonModuleServiceLoader

/**
 * JsonSerializer for [ai.tock.nlp.front.storage.mongo.ParseRequestLogMongoDAO.DayAndYear]
 */
class DayAndYear_Serializer : StdSerializer<ParseRequestLogMongoDAO.DayAndYear>(ParseRequestLogMongoDAO.DayAndYear::class.java),JacksonModuleServiceLoader  {

    override fun module(): SimpleModule =
		SimpleModule().addSerializer(ParseRequestLogMongoDAO.DayAndYear::class.java, this)

	override fun serialize(value: ParseRequestLogMongoDAO.DayAndYear, gen: JsonGenerator, serializers: SerializerProvider) {
		gen.writeStartObject()
		gen.writeFieldName("dayOfYear")
		// Both fields are written on every call, so output from this serializer always lets the
		// deserializer take its direct-constructor path.
		gen.writeNumber(value.dayOfYear)
		gen.writeFieldName("year")
		gen.writeNumber(value.year)
		gen.writeEndObject()
	}
}
