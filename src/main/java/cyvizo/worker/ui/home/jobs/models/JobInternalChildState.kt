/*
 * Holds screen state with optional payment content, which is null when none is supplied.
 */
package cyvizo.worker.ui.home.jobs.models

import cyvizo.worker.ui.view.jobcard.models.PaymentContent

data class JobInternalChildState(
    val paymentContent: PaymentContent? = null,
)
