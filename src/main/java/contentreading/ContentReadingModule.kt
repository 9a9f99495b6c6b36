package contentreading

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module of the content-reading part, loaded last by TheApplication. No class of the app
 * resolves anything from it, so it declares no definitions.
 */
object ContentReadingModule {
    val module: Module get() = module { }
}
