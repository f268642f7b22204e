/**
 * Returns the first constant of enum T that matches a name or predicate, or null.
 */
internal inline fun <reified T : Enum<T>> findEnumByName(name: String): T? {
    return T::class.java.enumConstants?.find { it.name == name }
}

internal inline fun <reified T : Enum<T>> findEnumBy(predicate: T.() -> Boolean): T? {
    return T::class.java.enumConstants?.find { it.predicate() }
}
