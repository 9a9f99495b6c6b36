/*
 * Context extensions over system services and resources: fonts, colors, a short vibration,
 * clipboard copy, string lookup by name, location provider state and soft keyboard control.
 * getAssociatedSpecIconResource loads an SVG from assets/specs, choosing a night variant from the
 * app's night-mode preference and falling back to a generic icon when the spec has none.
 * Activity.hideKeyboard passes its focused view to the hideKeyboard here.
 */
package cyvizo.worker.utils.extensions

import com.caverock.androidsvg.SVG

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.location.LocationManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import java.io.FileNotFoundException

import cyvizo.worker.AppPreferences
import cyvizo.worker.utils.NightModeUtils

/**
 * The !! turns a font that cannot be loaded into a NullPointerException instead of returning null.
 */
fun Context.getTypeface(@FontRes fontRes: Int): Typeface = ResourcesCompat.getFont(this, fontRes)!!

fun Context.getContextCompatColor(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

fun Context.vibrate() {
    val vibrator = ContextCompat.getSystemService(this, Vibrator::class.java)
    // The safe call skips both a missing Vibrator service and hardware that has no vibrator.
    if (vibrator?.hasVibrator() == true) {
        vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}

fun Context.layoutInflater(): LayoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

fun Context.getAssociatedSpecIconResource(spec: String, dayOnly: Boolean, preferences: AppPreferences): SVG {
    // The night suffix applies only when night mode is on and dayOnly is false, e.g. spec x in
    // night mode loads specs/ic_spec_x_night.svg.
    val suffix = if (NightModeUtils.getNightMode(preferences) && !dayOnly) "_night.svg" else ".svg"
    return try {
        SVG.getFromAsset(assets, "specs/ic_spec_$spec$suffix")
    } catch (e: FileNotFoundException) {
        // The fallback keeps the same suffix, and a FileNotFoundException thrown by it is not
        // caught.
        SVG.getFromAsset(assets, "specs/ic_all_spec$suffix")
    }
}

fun Context.copyToClipboard(text: String, label: String) {
    val data = ClipData.newPlainText(label, text)
    try {
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(data)
    } catch (e: Throwable) {
        // Clipboard failures are ignored
    }
}

fun Context.getStringByResName(name: String) : String {
    // getIdentifier returns 0 for an unknown name, and getString then throws
    // Resources.NotFoundException.
    val resId = resources.getIdentifier(name, "string", packageName)
    return getString(resId)
}

fun Context.isGpsOrAGpsEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    // Either provider is enough, so location that is available only through the network provider
    // counts as enabled.
    return isGpsEnabled || isNetworkEnabled
}

fun Context.hideKeyboard(view: View) {
    val keyboard = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    keyboard.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showKeyboard(view: View) {
    val keyboard = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    keyboard.showSoftInput(view, 0)
}

fun Activity.getWindowHeight(): Int {
    val displaymetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displaymetrics)
    return displaymetrics.heightPixels
}
