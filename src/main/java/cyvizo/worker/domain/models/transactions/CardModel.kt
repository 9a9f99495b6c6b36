/*
 * Holds a card id and its last numbers; @Parcelize generates the Parcelable code, so it can travel
 * in a Bundle.
 */
package cyvizo.worker.domain.models.transactions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardModel(val id: String, val cardLastNumbers: String) : Parcelable
