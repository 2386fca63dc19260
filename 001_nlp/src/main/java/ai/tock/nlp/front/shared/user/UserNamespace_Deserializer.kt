/*
 * Reads a UserNamespace from a JSON object by streaming tokens one field at a time, recording each
 * known field's value and whether it appeared. If all four appeared, it calls the constructor
 * directly. Otherwise it passes only the seen fields to the primary constructor by reflection,
 * using parameter lookups cached in the companion. module() registers this deserializer with
 * Jackson.
 */
package ai.tock.nlp.front.shared.user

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

class UserNamespace_Deserializer : JsonDeserializer<UserNamespace>(), JacksonModuleServiceLoader {
    override fun module(): SimpleModule = SimpleModule().addDeserializer(
        UserNamespace::class.java,
        this
    )

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): UserNamespace {
        var token = p.currentToken

        // The Set flags record which fields appeared in the JSON, including ones sent as explicit
        // null, independently of their values.
        var login: String? = null
        var loginSet = false
        var namespace: String? = null
        var namespaceSet = false
        var owner: Boolean? = null
        var ownerSet = false
        var current: Boolean? = null
        var currentSet = false
        while (!(token?.isStructEnd ?: false)) {
            // Steps onto the next field name when not already on one. For example, starting at
            // START_OBJECT of {}, the next token is END_OBJECT and the loop exits at once.
            if (token != JsonToken.FIELD_NAME) {
                token = p.nextToken()
                if (token?.isStructEnd == true) break
            }
            val fieldName = p.currentName
            token = p.nextToken()
            when (fieldName) {
                "login" -> {
                    login = if (token == JsonToken.VALUE_NULL) null else p.text
                    loginSet = true
                    // Scalar values leave the parser on the value token, so the next iteration's
                    // nextToken moves on to the following field name or END_OBJECT.
                    token = p.currentToken
                }
                "namespace" -> {
                    namespace = if (token == JsonToken.VALUE_NULL) null else p.text
                    namespaceSet = true
                    token = p.currentToken
                }
                "owner" -> {
                    owner = if (token == JsonToken.VALUE_NULL) null else p.booleanValue
                    ownerSet = true
                    token = p.currentToken
                }
                "current" -> {
                    current = if (token == JsonToken.VALUE_NULL) null else p.booleanValue
                    currentSet = true
                    token = p.currentToken
                }
                else -> {
                    // An unknown object or array value is skipped whole, leaving the parser on its
                    // closing token. nextToken then lands on the next field name, so the next
                    // iteration does not advance again.
                    if (token?.isStructStart == true) p.skipChildren()
                    p.nextToken()
                    token = p.currentToken
                }
            }
        }
        // When every field appeared, as in
        // {"login":"a","namespace":"n","owner":true,"current":false}, the object is built without
        // reflection.
        return if (loginSet && namespaceSet && ownerSet && currentSet) UserNamespace(
            login!!,
            namespace!!,
            owner!!,
            current!!
        ) else {
            // Fall back to the primary constructor so missing fields take their default values
            val args = LinkedHashMap<KParameter, Any?>()
            if (loginSet) args[parameters.getValue("login")] = login
            if (namespaceSet) args[parameters.getValue("namespace")] = namespace
            if (ownerSet) args[parameters.getValue("owner")] = owner
            if (currentSet) args[parameters.getValue("current")] = current
            primaryConstructor.callBy(args)
        }
    }

    companion object {
        /**
         * Both lookups run on first use. PUBLICATION lets racing threads each compute the same
         * reflection result, and the first one stored is kept.
         */
        private val primaryConstructor: KFunction<UserNamespace> by lazy(PUBLICATION) { UserNamespace::class.primaryConstructor!! }
        private val parameters: Map<String, KParameter> by lazy(PUBLICATION) {
            mapOf(
                "login" to primaryConstructor.findParameterByName("login")!!,
                "namespace" to primaryConstructor.findParameterByName("namespace")!!,
                "owner" to primaryConstructor.findParameterByName("owner")!!,
                "current" to primaryConstructor.findParameterByName("current")!!
            )
        }
    }
}
