/*
 * Defines the four UserNamespace property references that every path class chains onto its paths;
 * JvmName fixes the Java facade class name as UserNamespace_Kt.
 */
@file:JvmName("UserNamespace_Kt")

package ai.tock.nlp.front.shared.user

import kotlin.reflect.KProperty1

internal val __Login: KProperty1<UserNamespace, String>
    get() {
        return UserNamespace::login
    }

internal val __Namespace: KProperty1<UserNamespace, String>
    get() {
        return UserNamespace::namespace
    }

internal val __Owner: KProperty1<UserNamespace, Boolean>
    get() {
        return UserNamespace::owner
    }

internal val __Current: KProperty1<UserNamespace, Boolean>
    get() {
        return UserNamespace::current
    }
