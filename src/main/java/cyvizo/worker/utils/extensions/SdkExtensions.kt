/*
 * Reads parcelable and serializable extras with the typed getters on API 33 and above and the
 * deprecated untyped getters below it. Callers get one signature for every SDK level.
 */
package cyvizo.worker.utils.extensions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import java.io.Serializable

fun <T : Parcelable> Bundle.getArrayList(key: String, java: Class<T>): ArrayList<T> {
    val items = if (Build.VERSION.SDK_INT >= 33) {
        getParcelableArrayList(key, java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayList<T>(key)
    }

    // A missing key returns an empty list instead of null.
    return items ?: ArrayList()
}

fun <T : Parcelable> Intent.getParcelableExtraIntent(
    key: String,
    java: Class<T>
): T? {
    return if (Build.VERSION.SDK_INT >= 33) {
        this.getParcelableExtra(key, java)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelableExtra(key)
    }
}

fun <T : Parcelable> Bundle?.getParcelableModel(key: String, java: Class<T>): T? {
    if (this == null) return null
    return if (Build.VERSION.SDK_INT >= 33)
        // This reader goes through BundleCompat, while the others call the platform method
        // directly.
        BundleCompat.getParcelable(this, key, java)
    else {
        @Suppress("DEPRECATION")
        this.getParcelable(key)
    }
}

fun <T : Serializable> Intent.getSerializableExtraIntent(
    key: String,
    java: Class<T>
): T? {
    val value = if (Build.VERSION.SDK_INT >= 33) {
        this.getSerializableExtra(key, java)
    } else {
        @Suppress("DEPRECATION")
        this.getSerializableExtra(key)
    }
    // T is not reified, so this cast checks only the Serializable bound. The class argument is
    // enforced only by the API 33 getter.
    @Suppress("UNCHECKED_CAST")
    return value as? T
}

fun <T : Serializable> Bundle.getSerializableModel(key: String, java: Class<T>): T? {
    val model = if (Build.VERSION.SDK_INT >= 33) {
        this.getSerializable(key, java)
    } else {
        @Suppress("DEPRECATION")
        this.getSerializable(key)
    }
    @Suppress("UNCHECKED_CAST")
    return model as? T
}
