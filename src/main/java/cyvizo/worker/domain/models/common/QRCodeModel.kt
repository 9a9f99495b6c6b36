/*
 * Carries a single QR link string as an immutable value.
 */
package cyvizo.worker.domain.models.common

data class QRCodeModel(
    val qrLink: String
)
