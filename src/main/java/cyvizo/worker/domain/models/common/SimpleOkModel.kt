/*
 * Carries a single boolean status flag as an immutable value.
 */
package cyvizo.worker.domain.models.common

data class SimpleOkModel(val status: Boolean)
