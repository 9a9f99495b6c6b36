/*
 * One-off transfer list effects: navigate to a Fragment, or show a throwable in a snackbar.
 */
package cyvizo.worker.ui.profile.transfer.list.models

import androidx.fragment.app.Fragment

sealed class TransferListSideEffect {
    data class Navigation(val destination: Fragment) : TransferListSideEffect()
    data class SnackBar(val throwable: Throwable) : TransferListSideEffect()
}
