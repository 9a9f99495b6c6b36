/*
 * Wraps one boolean status; as a data class it compares and copies by value.
 */
package cyvizo.worker.domain.models.transactions

data class SelfEmployedModel(val status: Boolean)
