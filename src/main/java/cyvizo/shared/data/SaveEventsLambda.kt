/*
 * Acts as a suspend edit transform for MutablePreferences that replaces the whole stored set under
 * the key with the given events.
 */
package cyvizo.shared.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

private class SaveEventsLambda(
    private val dataKey: Preferences.Key<Set<String>>,
    private val events: Set<String>,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(it: MutablePreferences) {
        it[dataKey] = events
    }

}
