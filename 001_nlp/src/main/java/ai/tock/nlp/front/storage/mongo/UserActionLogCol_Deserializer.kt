/*
 * Builds a UserActionLogMongoDAO.UserActionLogCol from a Jackson token stream and registers itself
 * as a module for that type. deserialize reads the fields one token at a time and stores each
 * known value with a flag that records whether the field appeared, so an explicit null is kept
 * apart from a missing field. It skips unknown fields. If all seven fields appeared, it calls the
 * constructor directly; if not, it calls the primary constructor by reflection and passes only the
 * fields it saw. The companion reflects that constructor and its parameters once, on first use.
 */
package ai.tock.nlp.front.storage.mongo

import ai.tock.nlp.front.shared.config.ApplicationDefinition
import ai.tock.shared.jackson.AnyValueWrapper
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.module.SimpleModule
import java.time.Instant
import kotlin.reflect.KFunction
import kotlin.reflect.KParameter
import kotlin.reflect.full.findParameterByName
import kotlin.reflect.full.primaryConstructor
import org.litote.jackson.JacksonModuleServiceLoader
import org.litote.kmongo.Id

class UserActionLogCol_Deserializer : JsonDeserializer<UserActionLogMongoDAO.UserActionLogCol>(),
    JacksonModuleServiceLoader {
    /**
     * Each call creates a new SimpleModule that maps UserActionLogCol to this one deserializer
     * instance.
     */
    override fun module(): SimpleModule = SimpleModule().addDeserializer(UserActionLogMongoDAO.UserActionLogCol::class.java, this)

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): UserActionLogMongoDAO.UserActionLogCol {
        var namespace: String? = null
        var namespaceSet: Boolean = false
        var applicationId: Id<ApplicationDefinition>? = null
        var applicationIdSet: Boolean = false
        var login: String? = null
        var loginSet: Boolean = false
        var actionType: String? = null
        var actionTypeSet: Boolean = false
        var newData: AnyValueWrapper? = null
        var newDataSet: Boolean = false
        var error: Boolean? = null
        var errorSet: Boolean = false
        var date: Instant? = null
        var dateSet: Boolean = false
        var token: JsonToken? = p.currentToken
        while (token?.isStructEnd != true) {
            // When the parser starts on START_OBJECT, this steps to the first field name. For an
            // empty object {}, that step reaches END_OBJECT, the loop breaks, and no flag is set.
            if (token != JsonToken.FIELD_NAME) {
                token = p.nextToken()
                if (token?.isStructEnd == true) {
                    break
                }
            }
            val fieldName = p.currentName
            // Moves onto the value, so each branch below reads the token that belongs to
            // fieldName.
            token = p.nextToken()
            when (fieldName) {
                "namespace" -> {
                    namespace = if (token == JsonToken.VALUE_NULL) null else p.text
                    namespaceSet = true
                }
                "applicationId" -> {
                    // The TypeReference keeps the generic Id<ApplicationDefinition> type, which a
                    // plain Class argument would lose to erasure.
                    applicationId = if (token == JsonToken.VALUE_NULL) null
                    else p.readValueAs(applicationIdReference)
                    applicationIdSet = true
                }
                "login" -> {
                    login = if (token == JsonToken.VALUE_NULL) null else p.text
                    loginSet = true
                }
                "actionType" -> {
                    actionType = if (token == JsonToken.VALUE_NULL) null else p.text
                    actionTypeSet = true
                }
                "newData" -> {
                    newData = if (token == JsonToken.VALUE_NULL) null else p.readValueAs(AnyValueWrapper::class.java)
                    newDataSet = true
                }
                "error" -> {
                    error = if (token == JsonToken.VALUE_NULL) null else p.booleanValue
                    errorSet = true
                }
                "date" -> {
                    date = if (token == JsonToken.VALUE_NULL) null else p.readValueAs(Instant::class.java)
                    dateSet = true
                }
                else -> {
                    // For an unknown object or array, skipChildren moves to its closing token. The
                    // nextToken that follows then lands on the next field name or on the enclosing
                    // END_OBJECT.
                    if (token?.isStructStart == true) {
                        p.skipChildren()
                    }

                    p.nextToken()
                }
            }
            // Reloads the token from wherever the branch left the parser. A scalar read stays on
            // its value, which the top of the loop then steps past.
            token = p.currentToken
        }
        // Fast path with no reflection. An explicit null for namespace, login, actionType, error
        // or date makes its !! throw here.
        return if (namespaceSet && applicationIdSet && loginSet && actionTypeSet && newDataSet && errorSet && dateSet) {
            UserActionLogMongoDAO.UserActionLogCol(
                namespace!!,
                applicationId,
                login!!,
                actionType!!,
                newData,
                error!!,
                date!!
            )
        } else {
            // Missing fields are left to the constructor's default values
            primaryConstructor.callBy(
                buildMap<KParameter, Any?> {
                    // Fields that were not seen stay out of the map. callBy then fails if any
                    // omitted parameter has no default. Example: a document with no newData leaves
                    // newDataSet false, so newData takes its default.
                    if (namespaceSet) {
                        put(parameters.getValue("namespace"), namespace)
                    }
                    if (applicationIdSet) {
                        put(parameters.getValue("applicationId"), applicationId)
                    }
                    if (loginSet) {
                        put(parameters.getValue("login"), login)
                    }
                    if (actionTypeSet) {
                        put(parameters.getValue("actionType"), actionType)
                    }
                    if (newDataSet) {
                        put(parameters.getValue("newData"), newData)
                    }
                    if (errorSet) {
                        put(parameters.getValue("error"), error)
                    }
                    if (dateSet) {
                        put(parameters.getValue("date"), date)
                    }
                }
            )
        }
    }

    companion object {
        /**
         * In PUBLICATION mode, concurrent first callers may each compute the constructor, but only
         * one result is published. The !! fails on first use if the class has no primary
         * constructor.
         */
        private val primaryConstructor: KFunction<UserActionLogMongoDAO.UserActionLogCol> by
            lazy(LazyThreadSafetyMode.PUBLICATION) { UserActionLogMongoDAO.UserActionLogCol::class.primaryConstructor!! }

        /**
         * The parameters are looked up by name so the callBy keys match the constructor. Each !!
         * fails on first use if a name no longer exists.
         */
        private val parameters: Map<String, KParameter> by lazy(LazyThreadSafetyMode.PUBLICATION) {
            mapOf(
                "namespace" to primaryConstructor.findParameterByName("namespace")!!,
                "applicationId" to primaryConstructor.findParameterByName("applicationId")!!,
                "login" to primaryConstructor.findParameterByName("login")!!,
                "actionType" to primaryConstructor.findParameterByName("actionType")!!,
                "newData" to primaryConstructor.findParameterByName("newData")!!,
                "error" to primaryConstructor.findParameterByName("error")!!,
                "date" to primaryConstructor.findParameterByName("date")!!)
        }

        private val applicationIdReference: TypeReference<Id<ApplicationDefinition>> =
            object : TypeReference<Id<ApplicationDefinition>>() {}
    }
}
