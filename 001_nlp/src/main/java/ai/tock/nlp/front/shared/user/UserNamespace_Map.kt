/*
 * Extends a path to a map whose values are UserNamespace, keyed by K, so queries can address
 * fields of the map's values. Each field getter chains a shared __ property reference onto the map
 * path.
 */
package ai.tock.nlp.front.shared.user

import kotlin.reflect.KProperty1
import org.litote.kmongo.property.KMapPropertyPath
import org.litote.kmongo.property.KPropertyPath
import org.litote.kmongo.property.KPropertyPath.Companion.customProperty

class UserNamespace_Map<T, K> : KMapPropertyPath<T, K, UserNamespace, UserNamespace_<T>> {

    constructor(previous: KPropertyPath<T, *>?, property: KProperty1<*, Map<K, UserNamespace>>) 
          : super(previous, property)

    val login: KPropertyPath<T, String> get() = KPropertyPath(this, __Login)

    val namespace: KPropertyPath<T, String> get() = KPropertyPath(this, __Namespace)

    val owner: KPropertyPath<T, Boolean> get() = KPropertyPath(this, __Owner)

    val current: KPropertyPath<T, Boolean> get() = KPropertyPath(this, __Current)



    /**
     * Appends the given raw path segment and returns a UserNamespace_, so the value's fields stay
     * reachable from the result.
     */
    override fun memberWithAdditionalPath(additionalPath: String): UserNamespace_<T> {
        return UserNamespace_<T>(this, customProperty(this, additionalPath))
    }

}
