/*
 * Validation helpers that throw IllegalArgumentException for null or empty strings.
 */
package io.bravovia.util

fun String?.requireNotEmpty(): String =
    requireNotNull(takeUnless { it.isNullOrEmpty() }) { "Required value was null or empty." }

internal fun requireAllNotEmpty(vararg values: String) {
    values.forEach { it.requireNotEmpty() }
}
