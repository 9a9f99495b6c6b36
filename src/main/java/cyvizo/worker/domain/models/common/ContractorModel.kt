/*
 * Parcelable holder for an optional contractor type; a plain class, so equality is by reference.
 */
package cyvizo.worker.domain.models.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ContractorModel(val type: String?) : Parcelable
