package io.bravovia.identifier.core

import android.content.Context
import io.bravovia.identifier.Identifier

interface IdentifierSource {
    fun getIdentifier(context: Context): Identifier
}
