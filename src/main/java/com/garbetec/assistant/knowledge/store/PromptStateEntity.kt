/*
 * The single stored prompt state row: an optional persona override, the hash of the current
 * prompt text, its version number and when it last changed.
 */
package com.garbetec.assistant.knowledge.store

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class PromptStateEntity(
    @Id var id: Long = 0,
    var personaOverride: String? = null,
    var currentHash: String? = null,
    var version: Int = 0,
    var updatedAt: Long = 0,
)
