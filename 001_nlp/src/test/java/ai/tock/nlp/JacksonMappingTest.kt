/*
 * Checks that the stored types round-trip, and fail the same way, through three Jackson mappers.
 * One has only what the service loader registers; the other two are KMongo's extended JSON and
 * BSON mappers. Round trips are checked with data-class equality, field by field.
 */
package ai.tock.nlp

import ai.tock.nlp.core.DictionaryData
import ai.tock.nlp.core.DictionaryData_Serializer
import ai.tock.nlp.core.PredefinedValue
import ai.tock.nlp.core.PredefinedValue_Serializer
import ai.tock.nlp.front.shared.config.ApplicationDefinition
import ai.tock.nlp.front.shared.user.UserNamespace
import ai.tock.nlp.front.shared.user.UserNamespace_Serializer
import ai.tock.nlp.front.storage.mongo.DayAndYear_Serializer
import ai.tock.nlp.front.storage.mongo.ParseRequestLogMongoDAO.DayAndYear
import ai.tock.nlp.front.storage.mongo.UserActionLogMongoDAO.UserActionLogCol
import ai.tock.shared.jackson.AnyValueWrapper
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import java.time.Instant
import java.util.Locale
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.litote.jackson.registerModulesFromServiceLoader
import org.litote.kmongo.newId
import org.litote.kmongo.util.KMongoConfiguration

/**
 * The stored types through the service-loaded modules: a plain mapper that loads them, which has
 * no other way to build these classes, and KMongo's own mappers.
 */
class JacksonMappingTest {

    /**
     * Modules come only from the service loader, so this mapper shows what those modules alone
     * provide.
     */
    private val loaded = ObjectMapper().registerModulesFromServiceLoader()
    private val kmongo = KMongoConfiguration.extendedJsonMapper
    private val bson = KMongoConfiguration.bsonMapper
    private val value = PredefinedValue("paris", mapOf(Locale.FRENCH to listOf("Paname")))
    private val userNamespace = UserNamespace("bob", "ns", owner = true, current = false)

    @Test
    fun `what is written reads back equal`() {
        for (mapper in listOf(loaded, kmongo)) {
            assertEquals(value, mapper.readValue<PredefinedValue>(mapper.writeValueAsString(value)))
            assertEquals(userNamespace, mapper.readValue<UserNamespace>(mapper.writeValueAsString(userNamespace)))
            assertEquals(DayAndYear(3, 2020), mapper.readValue<DayAndYear>(mapper.writeValueAsString(DayAndYear(3, 2020))))
        }
        // The date is whole milliseconds, the precision a BSON date keeps, so equality can hold
        // after the round trip. The data is a DayAndYear inside AnyValueWrapper.
        val log = UserActionLogCol("ns", newId<ApplicationDefinition>(), "bob", "import", AnyValueWrapper(DayAndYear(3, 2020)), false, Instant.ofEpochMilli(1_000))
        // Reading back goes through the wrapper's Deserializer, which rebuilds the DayAndYear from
        // the class name stored in klass.
        assertEquals(log, bson.readValue<UserActionLogCol>(bson.writeValueAsBytes(log)))
    }

    @Test
    fun `the serializers are registered, DictionaryData is written in its fixed order, its values by the PredefinedValue serializer`() {
        // For each type, the serializer the loaded mapper finds must be the matching generated
        // _Serializer, compared in list order.
        assertEquals(
            listOf(DictionaryData_Serializer::class, PredefinedValue_Serializer::class, UserNamespace_Serializer::class, DayAndYear_Serializer::class),
            listOf(DictionaryData::class, PredefinedValue::class, UserNamespace::class, DayAndYear::class)
                .map { loaded.serializerProviderInstance.findValueSerializer(it.java)::class }
        )
        // Fields come out in constructor order. Locale.FRENCH is written as the key "fr", and each
        // PredefinedValue is written as a nested object.
        assertEquals(
            """{"namespace":"ns","entityName":"city","values":[{"value":"paris","labels":{"fr":["Paname"]}}],"onlyValues":true,"minDistance":0.5,"textSearch":false}""",
            kmongo.writeValueAsString(DictionaryData("ns", "city", listOf(value), true, 0.5, false))
        )
    }

    @Test
    fun `unknown fields, objects too, are skipped`() {
        // The nested object repeats real field names (value, year, login). The second copy comes
        // after value and login in the inputs below, so reading those inner keys as the outer
        // type's fields would overwrite "paris" and "bob".
        val unknown = """"zz":"a","obj":{"value":"x","year":1,"login":"y"}"""
        // Unknown fields sit both before and between the known ones.
        assertEquals(value, loaded.readValue<PredefinedValue>("""{$unknown,"value":"paris",$unknown,"labels":{"fr":["Paname"]}}"""))
        assertEquals(userNamespace, loaded.readValue<UserNamespace>("""{$unknown,"login":"bob","namespace":"ns",$unknown,"owner":true,"current":false}"""))
        assertEquals(DayAndYear(3, 2020), loaded.readValue<DayAndYear>("""{$unknown,"dayOfYear":3,$unknown,"year":2020}"""))
    }

    @Test
    fun `a null or an absent field without a default fails`() {
        // login is a non-null String with no default, so an explicit null must throw rather than
        // build the object.
        assertThrows<Exception> { kmongo.readValue<UserNamespace>("""{"login":null,"namespace":"ns","owner":true,"current":false}""") }
        // labels has no default, so leaving it out throws.
        assertThrows<Exception> { kmongo.readValue<PredefinedValue>("""{"value":"paris"}""") }
        // dayOfYear is a non-null Int, so null throws instead of being read as 0.
        assertThrows<Exception> { kmongo.readValue<DayAndYear>("""{"dayOfYear":null,"year":2020}""") }
    }
}
