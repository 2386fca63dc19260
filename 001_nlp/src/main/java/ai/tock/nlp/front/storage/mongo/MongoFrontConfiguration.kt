package ai.tock.nlp.front.storage.mongo

import ai.tock.shared.property
import com.mongodb.client.MongoDatabase
import org.litote.kmongo.KMongo

/**
 * The one database of the storage, from the settings mongo_url and mongo_db.
 */
internal val database: MongoDatabase by lazy {
    // The settings are read on first access only, so later changes to mongo_url go unused.
    KMongo.createClient(property("mongo_url", "mongodb://localhost:27017")).getDatabase(property("mongo_db", "nlp"))
}
