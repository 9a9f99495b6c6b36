/*
 * Two flow markers without data; @Parcelize lets either be stored in a Bundle, for example as an
 * argument.
 */
package cyvizo.worker.ui.profile.checkout.autowithdraw.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AutoWithdrawFlow : Parcelable {

    @Parcelize
    data object CheckoutFlow : AutoWithdrawFlow()

    @Parcelize
    data object CardListFlow : AutoWithdrawFlow()
}
