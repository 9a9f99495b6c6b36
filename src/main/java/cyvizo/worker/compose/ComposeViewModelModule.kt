package cyvizo.worker.compose

import cyvizo.worker.compose.ui.screens.about.AboutAppViewModel
import cyvizo.worker.compose.ui.screens.common.pdf.PdfDocumentViewModel
import cyvizo.worker.compose.ui.screens.common.server.SelectServerTypeViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * View models of the Compose screens, resolved by koinViewModel() and resolveViewModel(). The server
 * type picker takes the app's preferences from the graph.
 */
val composeViewModelModule: Module = module {
    viewModel { AboutAppViewModel() }
    viewModel { PdfDocumentViewModel() }
    viewModel { SelectServerTypeViewModel(get()) }
}
