/*
 * Checks on a background coroutine in the application scope whether Google Play services are
 * available, and stores GMS or UNKNOWN in the application's mobileServicesState. The call returns
 * at once and the state is written later.
 */
package cyvizo.worker.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cyvizo.worker.TheApplication
import cyvizo.worker.utils.extensions.reportToFirebase
import cyvizo.worker.utils.update.IMobileServiceChecker

class MobileServiceChecker : IMobileServiceChecker {

    override fun getMobileServiceState() {
        // Any exception thrown by the check is reported, and the state then falls back to UNKNOWN.
        TheApplication.instance.applicationScope.launch(Dispatchers.Default) {
            try {
                TheApplication.instance.mobileServicesState =
                    if (MobileServiceAvailability.isGmsAvailable(TheApplication.instance))
                        MobileServicesState.GMS
                    else
                        MobileServicesState.UNKNOWN
            } catch (e: Exception) {
                e.reportToFirebase()
                TheApplication.instance.mobileServicesState = MobileServicesState.UNKNOWN
            }
        }
    }
}
