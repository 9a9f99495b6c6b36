/*
 * A plain Exception that hands callers the LegalType list it was built with.
 */
package cyvizo.worker.data.core.exception

import cyvizo.worker.domain.models.legal.LegalType

class UnacceptedLegalsException(
  val unacceptedLegals: ArrayList<LegalType>
) : Exception()
