/*
 * Extends a path to a collection of UserNamespace values so queries can address the fields of its
 * elements. Each field getter chains a shared __ property reference onto the collection path
 * itself.
 */
package ai.tock.nlp.front.shared.user

import kotlin.reflect.KProperty1
import org.litote.kmongo.property.KCollectionPropertyPath
import org.litote.kmongo.property.KPropertyPath
import org.litote.kmongo.property.KPropertyPath.Companion.customProperty

class UserNamespace_Col<T> : KCollectionPropertyPath<T, UserNamespace, UserNamespace_<T>> {

    constructor(previous: KPropertyPath<T, *>?, property: KProperty1<*, Collection<UserNamespace>>) 
          : super(previous, property)

    val login: KPropertyPath<T, String> get() = KPropertyPath(this, __Login)

    val namespace: KPropertyPath<T, String> get() = KPropertyPath(this, __Namespace)

    val owner: KPropertyPath<T, Boolean> get() = KPropertyPath(this, __Owner)

    val current: KPropertyPath<T, Boolean> get() = KPropertyPath(this, __Current)



    /**
     * Appends the given raw path segment and returns a UserNamespace_, so the element's fields
     * stay reachable from the result.
     */
    override fun memberWithAdditionalPath(additionalPath: String): UserNamespace_<T> {
        return UserNamespace_<T>(this, customProperty(this, additionalPath))
    }

}
