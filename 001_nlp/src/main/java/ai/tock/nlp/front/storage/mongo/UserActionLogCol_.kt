package ai.tock.nlp.front.storage.mongo

import ai.tock.nlp.front.shared.config.ApplicationDefinition
import ai.tock.shared.jackson.AnyValueWrapper
import java.time.Instant
import kotlin.reflect.KProperty1
import org.litote.kmongo.Id
import org.litote.kmongo.property.KPropertyPath

/**
 * KMongo property for UserActionLogCol.
 */
class UserActionLogCol_<T>(
    previous: KPropertyPath<T, *>?,
    property: KProperty1<*, UserActionLogMongoDAO.UserActionLogCol?>
) : KPropertyPath<T, UserActionLogMongoDAO.UserActionLogCol?>(previous, property) {
    /**
     * KMongo property for UserActionLogCol.namespace
     */
    val namespace: KPropertyPath<T, String>
        get() = KPropertyPath(this, __Namespace)

    /**
     * KMongo property for UserActionLogCol.applicationId
     */
    val applicationId: KPropertyPath<T, Id<ApplicationDefinition>?>
        get() = KPropertyPath(this, __ApplicationId)

    /**
     * KMongo property for UserActionLogCol.login
     */
    val login: KPropertyPath<T, String>
        get() = KPropertyPath(this, __Login)

    /**
     * KMongo property for UserActionLogCol.actionType
     */
    val actionType: KPropertyPath<T, String>
        get() = KPropertyPath(this, __ActionType)

    /**
     * KMongo property for UserActionLogCol.newData
     */
    val newData: KPropertyPath<T, AnyValueWrapper?>
        get() = KPropertyPath(this, __NewData)

    /**
     * KMongo property for UserActionLogCol.error
     */
    val error: KPropertyPath<T, Boolean>
        get() = KPropertyPath(this, __Error)

    /**
     * KMongo property for UserActionLogCol.date
     */
    val date: KPropertyPath<T, Instant>
        get() = KPropertyPath(this, __Date)

    /**
     * The companion exposes the bare properties for queries rooted at a UserActionLogCol document
     * itself, while the instance members above prefix the path from the enclosing property, so a
     * nested field renders with its parent's name in front.
     */
    companion object {
        /**
         * KMongo property for UserActionLogCol.namespace
         */
        val namespace: KProperty1<UserActionLogMongoDAO.UserActionLogCol, String>
            get() = __Namespace

        /**
         * KMongo property for UserActionLogCol.applicationId
         */
        val applicationId: KProperty1<UserActionLogMongoDAO.UserActionLogCol, Id<ApplicationDefinition>?>
            get() = __ApplicationId

        /**
         * KMongo property for UserActionLogCol.login
         */
        val login: KProperty1<UserActionLogMongoDAO.UserActionLogCol, String>
            get() = __Login

        /**
         * KMongo property for UserActionLogCol.actionType
         */
        val actionType: KProperty1<UserActionLogMongoDAO.UserActionLogCol, String>
            get() = __ActionType

        /**
         * KMongo property for UserActionLogCol.newData
         */
        val newData: KProperty1<UserActionLogMongoDAO.UserActionLogCol, AnyValueWrapper?>
            get() = __NewData

        /**
         * KMongo property for UserActionLogCol.error
         */
        val error: KProperty1<UserActionLogMongoDAO.UserActionLogCol, Boolean>
            get() = __Error

        /**
         * KMongo property for UserActionLogCol.date
         */
        val date: KProperty1<UserActionLogMongoDAO.UserActionLogCol, Instant>
            get() = __Date
    }
}
