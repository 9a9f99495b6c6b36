/*
 * Activity helpers for hiding the keyboard, resolving colors and opening the map or store app
 * through ACTION_VIEW intents, where a missing handler is swallowed instead of crashing.
 */
package cyvizo.worker.utils.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Activity.hideKeyboard() {
    hideKeyboard(currentFocus ?: View(this))
}

fun Activity.getContextCompatColor(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

fun Activity.openExternalMapApplication(lat: Double, lon: Double) {
    // A geo:0,0 URI with a q parameter asks the map app to search for the given coordinates.
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("geo:0,0?q=$lat,$lon")
    )
    try {
        startActivity(intent)
    } catch (e: Throwable) {
        // Failing to open a map application is ignored
    }
}

fun Activity.goToMarket() {
    val isAppMarketOpened = openInStore("appmarket://details?id=$packageName")

    if (!isAppMarketOpened) {
        // Runs only when the appmarket link found no handler, and its own result is ignored.
        openInStore("https://play.google.com/store/apps/details?id=$packageName")
    }
}

private fun Activity.openInStore(uri: String): Boolean{
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse(uri)
    )
    intent.addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
    )
    // Only ActivityNotFoundException gives false; any other exception from startActivity reaches
    // the caller.
    return try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
