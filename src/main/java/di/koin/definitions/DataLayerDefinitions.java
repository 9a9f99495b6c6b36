/*
 * One Function2 class serves as thirty Koin definitions. Each instance is built with an index, and
 * invoke uses it to forward the scope and parameters to one provider in the data-source,
 * network-client, objects, preferences or repository modules. The provider's result is returned
 * unchanged. The arguments are cast before the switch, so every branch needs a Z7.a_2 scope and
 * KoinParameters.
 */
package di.koin.definitions;

import kotlin.jvm.functions.Function2;

import cyvizo.worker.di.DataSourceKoinModule;
import cyvizo.worker.di.NetworkClientKoinModule;
import cyvizo.worker.di.ObjectsKoinModule;
import cyvizo.worker.di.PreferencesKoinModule;
import cyvizo.worker.di.RepositoryModule;

import parameters.KoinParameters;

public final class DataLayerDefinitions implements Function2 {
    // Selects which Koin definition this instance creates.
    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before the index is examined. A wrong argument type therefore fails with
        // ClassCastException whichever index is set, even for branches whose provider might not
        // use the parameters.
        Z7.a_2 scope = (Z7.a_2) obj;
        KoinParameters koinParameters = (KoinParameters) obj2;
        // Each index from 0 to 28 maps to exactly one provider. Every other value, including
        // negatives, falls to the default and builds repository 29. For example, index 2 returns
        // provideRetrofit's result, and both 29 and 40 return provideRepository29's.
        switch (index) {

            // Index 0 is the only data-source definition here. The network client definitions take
            // 1 and 2.
            case 0: return DataSourceKoinModule.provideBookmarkDataSource(scope, koinParameters);

            case 1: return NetworkClientKoinModule.provideOkHttpClient(scope, koinParameters);

            case 2: return NetworkClientKoinModule.provideRetrofit(scope, koinParameters);

            // Indexes 3 to 8 all go to ObjectsKoinModule, and 9 to 11 to PreferencesKoinModule.
            // Inserting a case shifts nothing else, but renumbering one changes what an existing
            // registration yields.
            case 3: return ObjectsKoinModule.provideUserDataHolder(scope, koinParameters);

            case 4: return ObjectsKoinModule.provideDictionaryHolder(scope, koinParameters);

            case 5: return ObjectsKoinModule.provideDocumentUtils(scope, koinParameters);

            case 6: return ObjectsKoinModule.provideCardViewMapper(scope, koinParameters);

            case 7: return ObjectsKoinModule.provideTimer(scope, koinParameters);

            case 8: return ObjectsKoinModule.provideMetricaReporter(scope, koinParameters);

            case 9: return PreferencesKoinModule.provideAppPreferences(scope, koinParameters);

            case 10: return PreferencesKoinModule.provideCredentialsProvider(scope, koinParameters);

            case 11: return PreferencesKoinModule.provideDate(scope, koinParameters);

            // From index 12 on, the provider number equals the index: provideRepository12 up to
            // provideRepository28. The default continues at 29, and RepositoryUseCaseDefinitions
            // picks the sequence up at 30.
            case 12: return RepositoryModule.provideRepository12(scope, koinParameters);

            case 13: return RepositoryModule.provideRepository13(scope, koinParameters);

            case 14: return RepositoryModule.provideRepository14(scope, koinParameters);

            case 15: return RepositoryModule.provideRepository15(scope, koinParameters);

            case 16: return RepositoryModule.provideRepository16(scope, koinParameters);

            case 17: return RepositoryModule.provideRepository17(scope, koinParameters);

            case 18: return RepositoryModule.provideRepository18(scope, koinParameters);

            case 19: return RepositoryModule.provideRepository19(scope, koinParameters);

            case 20: return RepositoryModule.provideRepository20(scope, koinParameters);

            case 21: return RepositoryModule.provideRepository21(scope, koinParameters);

            case 22: return RepositoryModule.provideRepository22(scope, koinParameters);

            case 23: return RepositoryModule.provideRepository23(scope, koinParameters);

            case 24: return RepositoryModule.provideRepository24(scope, koinParameters);

            case 25: return RepositoryModule.provideRepository25(scope, koinParameters);

            case 26: return RepositoryModule.provideRepository26(scope, koinParameters);

            case 27: return RepositoryModule.provideRepository27(scope, koinParameters);

            case 28: return RepositoryModule.provideRepository28(scope, koinParameters);

            default: return RepositoryModule.provideRepository29(scope, koinParameters);
        }
    }

    /**
     * The index is final and is not validated. An out-of-range value is accepted and silently
     * resolves through the default branch when invoked.
     */
    public DataLayerDefinitions(int i) {
        this.index = i;
    }
}
