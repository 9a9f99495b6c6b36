/*
 * Parcelable singletons naming which route opened the add-requisites screen, so the route can
 * travel inside a Bundle argument.
 */
package cyvizo.worker.ui.profile.checkout.addrequisites.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AddRequisitesFlow : Parcelable {
    @Parcelize
    data object CardListFlow : AddRequisitesFlow()

    @Parcelize
    data object AddFirstCardListFlow : AddRequisitesFlow()

    @Parcelize
    data object AddFirstCardCheckoutFlow : AddRequisitesFlow()
}
