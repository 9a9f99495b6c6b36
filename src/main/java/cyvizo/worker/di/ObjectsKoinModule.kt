/*
 * Registers the app-wide objects with Koin: one UserDataHolder built from AppPreferences, which is
 * supplied by PreferencesKoinModule and so must be loaded alongside this one. That holder is
 * shared by DocumentUtils and by every CardViewMapper, while Timer, DictionaryHolder and
 * MetricaReporter are plain singletons.
 */
package cyvizo.worker.di

import org.koin.dsl.module
import cyvizo.worker.AppPreferences
import cyvizo.worker.DictionaryHolder
import cyvizo.worker.UserDataHolder
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.common.Timer
import cyvizo.worker.ui.profile.checkout.models.CardViewFlow
import cyvizo.worker.ui.profile.checkout.models.CardViewMapper
import cyvizo.worker.utils.DocumentUtils

object ObjectsKoinModule {
    /**
     * A getter rather than a stored value, so each read of module builds a new Koin Module with
     * fresh definitions.
     */
    val module get() = module {
        single {
            UserDataHolder(preferences = get<AppPreferences>())
        }

        single { DictionaryHolder }

        single {
            DocumentUtils(
                userDataHolder = get<UserDataHolder>(),
                dictionaryHolder = get<DictionaryHolder>()
            )
        }

        // The flow is passed in as a parameter when the mapper is requested
        factory { (flow: CardViewFlow) ->
            CardViewMapper(
                cardViewFlow = flow,
                userDataHolder = get<UserDataHolder>()
            )
        }

        single {
            Timer()
        }

        single { MetricaReporter }
    }
}
