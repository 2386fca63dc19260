/*
 * Writes a UserNamespace as a JSON object whose four fields always appear in the order login,
 * namespace, owner, current. module() exposes this serializer as a Jackson SimpleModule. Values
 * are written straight from the non-null properties, so every field is always present. This
 * matches what the deserializer's fast path expects.
 */
package ai.tock.nlp.front.shared.user

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.databind.ser.std.StdSerializer
import org.litote.jackson.JacksonModuleServiceLoader

class UserNamespace_Serializer : StdSerializer<UserNamespace>(UserNamespace::class.java),
    JacksonModuleServiceLoader {
    override fun module(): SimpleModule = SimpleModule().addSerializer(
        UserNamespace::class.java,
        this
    )
    override fun serialize(value: UserNamespace, gen: JsonGenerator, serializers: SerializerProvider) {
        gen.writeStartObject()
        gen.writeFieldName("login")
        gen.writeString(value.login)
        gen.writeFieldName("namespace")
        gen.writeString(value.namespace)
        gen.writeFieldName("owner")
        gen.writeBoolean(value.owner)
        gen.writeFieldName("current")
        gen.writeBoolean(value.current)
        gen.writeEndObject()
    }
}
