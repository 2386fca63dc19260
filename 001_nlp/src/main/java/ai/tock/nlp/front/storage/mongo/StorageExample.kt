/*
 * Needs a MongoDB server reachable at mongo_url. Each run inserts again, so the reads return the
 * first match found, which may come from an earlier run.
 */
package ai.tock.nlp.front.storage.mongo

import ai.tock.nlp.core.DictionaryData
import ai.tock.nlp.core.PredefinedValue
import ai.tock.nlp.core.PredefinedValue_Col
import ai.tock.nlp.front.shared.user.UserNamespace
import ai.tock.nlp.front.shared.user.UserNamespace_
import java.util.Locale
import org.litote.kmongo.and
import org.litote.kmongo.eq
import org.litote.kmongo.findOne
import org.litote.kmongo.getCollection

/**
 * The library's example: saves a DictionaryData and a UserNamespace through KMongo, reads them
 * back with filters built from the typed paths, and prints them.
 */
fun main() {
    val dictionaries = database.getCollection<DictionaryData>("dictionary_data")
    val values = listOf(
        PredefinedValue("paris", mapOf(Locale.FRENCH to listOf("Paris", "Paname"))),
        PredefinedValue("lyon", mapOf(Locale.FRENCH to listOf("Lyon")))
    )
    dictionaries.insertOne(DictionaryData("example", "city", values, true, 0.5, false))
    // With no previous path, values sits at the document's root, so valuesPath.value names
    // "values.value". That matches when any element of the array has that value.
    val valuesPath = PredefinedValue_Col<DictionaryData>(null, DictionaryData::values)
    // Both conditions must hold; prints null when nothing matches.
    println(dictionaries.findOne(and(DictionaryData::entityName eq "city", valuesPath.value eq "lyon")))

    val userNamespaces = database.getCollection<UserNamespace>("user_namespace")
    userNamespaces.insertOne(UserNamespace("alice", "example", owner = true, current = true))
    // The filter is built from UserNamespace's typed paths rather than from property references.
    println(userNamespaces.findOne(and(UserNamespace_.login eq "alice", UserNamespace_.namespace eq "example")))
}
