/*
 * Holds what a payment section is built from: the salary text, the salary and payment-date types,
 * the tax and legal-instruction texts, and flags for which parts are visible.
 */
package cyvizo.worker.ui.view.jobcard.models

import cyvizo.worker.domain.models.job.DateOfPaymentType
import cyvizo.worker.domain.models.job.JobSalaryType
import cyvizo.worker.ui.common.models.UiText

data class PaymentContent(
    val salaryText: UiText,
    val jobSalaryType: JobSalaryType,
    val dateOfPaymentType: DateOfPaymentType,
    val isPaymentTypeVisible: Boolean,
    val isPromoVisible: Boolean,
    val isLegalInstructionVisible: Boolean,
    val isTaxVisible: Boolean,
    val taxText: UiText,
    val taxValueText: UiText,
    val legalTypeInstructionText: UiText,
)
