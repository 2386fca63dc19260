/*
 * Checks the dotted MongoDB field names that the typed path classes produce for lists, maps and
 * plain root properties. Each assertion compares a list of path() results with the expected
 * strings.
 */
package ai.tock.nlp

import ai.tock.nlp.core.PredefinedValue
import ai.tock.nlp.core.PredefinedValue_
import ai.tock.nlp.core.PredefinedValue_Col
import ai.tock.nlp.front.shared.user.UserNamespace
import ai.tock.nlp.front.shared.user.UserNamespace_Map
import ai.tock.nlp.front.storage.mongo.DayAndYear_
import ai.tock.nlp.front.storage.mongo.UserActionLogCol_
import ai.tock.nlp.front.storage.mongo.UserActionLogCol_Col
import ai.tock.nlp.front.storage.mongo.UserActionLogMongoDAO.UserActionLogCol
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.litote.kmongo.path

class PropertyPathTest {

    /**
     * Gives the path classes root properties of list and map types to start from.
     */
    private class Holder(
        val values: List<PredefinedValue>,
        val users: Map<String, UserNamespace>,
        val logs: List<UserActionLogCol>
    )

    @Test
    fun `path classes build the MongoDB field names`() {
        /**
         * A null previous path puts each property at the root, so every name starts with the
         * Holder property's name.
         */
        val values = PredefinedValue_Col<Holder>(null, Holder::values)
        val users = UserNamespace_Map<Holder, String>(null, Holder::users)
        val logs = UserActionLogCol_Col<Holder>(null, Holder::logs)
        /**
         * pos(n) inserts the index, and posOp inserts the positional operator $, between the list
         * name and the member.
         */
        assertEquals(
            listOf("values.value", "values.0.value", "values.\$.value", "values.labels"),
            listOf(values.value.path(), values.pos(0).value.path(), values.posOp.value.path(), values.labels.path())
        )
        /**
         * keyProjection inserts the map key; without it, the member follows the map name directly.
         */
        assertEquals(listOf("users.bob.login", "users.current"), listOf(users.keyProjection("bob").login.path(), users.current.path()))
        assertEquals(listOf("logs.1.date", "logs.applicationId"), listOf(logs.pos(1).date.path(), logs.applicationId.path()))
        /**
         * The companion paths have no root, so they give the bare member name.
         */
        assertEquals(
            listOf("value", "labels", "namespace", "year"),
            listOf(PredefinedValue_.value.path(), PredefinedValue_.labels.path(), UserActionLogCol_.namespace.path(), DayAndYear_.year.path())
        )
    }
}
