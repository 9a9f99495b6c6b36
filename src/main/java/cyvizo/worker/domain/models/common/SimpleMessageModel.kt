/*
 * Carries a single text message as an immutable value.
 */
package cyvizo.worker.domain.models.common

data class SimpleMessageModel(val message: String)
