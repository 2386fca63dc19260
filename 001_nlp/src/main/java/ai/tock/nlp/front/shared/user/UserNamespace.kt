package ai.tock.nlp.front.shared.user

/**
 * A namespace a user belongs to; owner when the user owns it, current when it is the one in use.
 */
data class UserNamespace(val login: String, val namespace: String, val owner: Boolean, val current: Boolean)
