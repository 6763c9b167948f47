/*
 * One kept version of the system prompt: its number, text, why it changed and when.
 */
package com.garbetec.assistant.knowledge.store

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class PromptVersionEntity(
    @Id var id: Long = 0,
    val version: Int = 0,
    val text: String = "",
    val reason: String = "",
    val createdAt: Long = 0,
)
