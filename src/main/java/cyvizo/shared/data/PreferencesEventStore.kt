/*
 * Reads the set of already-sent event strings from a Preferences DataStore and returns it as a new
 * mutable set, so callers can change it without touching stored data.
 */
package cyvizo.shared.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

internal class PreferencesEventStore(context: Context) :
    DataStore2 {

    val dataStore = context.dataStore

    suspend fun getSentEvents(): MutableSet<String> {
        val sentEpmEventsKey = stringSetPreferencesKey("KEY_SENT_EVENTS")
        // Uses only the first emitted snapshot; a missing key gives an empty set.
        return dataStore.data.first()[sentEpmEventsKey]?.toMutableSet()
            ?: mutableSetOf()
    }

    companion object {
        /**
         * In the companion object, so every instance shares one DataStore for this file name.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = "DATA_STORE_NAME"
        )
    }

}
