/*
 * Gives typed KMongo property paths into a nested UserNamespace. Each instance getter chains one
 * of the shared __ property references onto this path, so a query rooted at T can reach that
 * field. The companion getters return the bare references for queries on UserNamespace itself.
 */
package ai.tock.nlp.front.shared.user

import kotlin.reflect.KProperty1
import org.litote.kmongo.property.KPropertyPath

class UserNamespace_<T> : KPropertyPath<T, UserNamespace?>{

    constructor(previous: KPropertyPath<T, *>?, property: KProperty1<*, UserNamespace?>) 
          : super(previous, property)

    val login: KPropertyPath<T, String> get() = KPropertyPath(this, __Login)

    val namespace: KPropertyPath<T, String> get() = KPropertyPath(this, __Namespace)

    val owner: KPropertyPath<T, Boolean> get() = KPropertyPath(this, __Owner)

    val current: KPropertyPath<T, Boolean> get() = KPropertyPath(this, __Current)



    companion object {

        val login: KProperty1<UserNamespace, String> get() = __Login

        val namespace: KProperty1<UserNamespace, String> get() = __Namespace

        val owner: KProperty1<UserNamespace, Boolean> get() = __Owner

        val current: KProperty1<UserNamespace, Boolean> get() = __Current

    }

}
