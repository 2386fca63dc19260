/*
 * Lets KMongo queries reach the fields of UserActionLogCol values stored inside a collection-typed
 * property. Each getter adds one field step to this path by wrapping one of the shared top-level
 * property references, such as __Namespace or __Date, so filters and projections can name those
 * nested fields with type checking. The class extends KCollectionPropertyPath, which provides the
 * collection-specific path steps and relies on memberWithAdditionalPath to turn them back into a
 * single-element UserActionLogCol_ path.
 */
package ai.tock.nlp.front.storage.mongo

import ai.tock.nlp.front.shared.config.ApplicationDefinition
import ai.tock.shared.jackson.AnyValueWrapper
import java.time.Instant
import kotlin.reflect.KProperty1
import org.litote.kmongo.Id
import org.litote.kmongo.property.KCollectionPropertyPath
import org.litote.kmongo.property.KPropertyPath

/**
 * KMongo property for Collection<UserActionLogMongoDAO.UserActionLogCol>.
 */
class UserActionLogCol_Col<T>(
    previous: KPropertyPath<T, *>?,
    property: KProperty1<*, Collection<UserActionLogMongoDAO.UserActionLogCol>?>
) : KCollectionPropertyPath<T, UserActionLogMongoDAO.UserActionLogCol, UserActionLogCol_<T>>(previous, property) {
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
     * Wraps an extra path segment from the base class in a UserActionLogCol_, so the typed field
     * getters still work after that segment.
     */
    override fun memberWithAdditionalPath(additionalPath: String): UserActionLogCol_<T> =
        UserActionLogCol_(this, KPropertyPath.customProperty(this, additionalPath))
}
