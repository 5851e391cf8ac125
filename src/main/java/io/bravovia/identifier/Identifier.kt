package io.bravovia.identifier

/**
 * An advertising identifier and whether limit-ad-tracking is on.
 */
data class Identifier(val id: String, val lat: Boolean)
