/*
 * Shows one remote document full screen, either as an image loaded by Glide or as a vertically
 * scrolling PDF reader, with an optional header row that holds a back arrow and a title. The back
 * arrow does not navigate by itself: it sends CloseButtonPressed to PdfDocumentViewModel, and the
 * view model's side effects come back through collectSideEffect. handleSideEffect turns
 * NavigationBack into a pop of the navigation back stack. The fileType argument decides which of
 * the two display composables renders docLink.
 */
package cyvizo.worker.compose.ui.screens.common.pdf

import org.koin.viewmodel.resolveViewModel
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.rizzi.bouquet.ResourceType
import com.rizzi.bouquet.VerticalPDFReader
import com.rizzi.bouquet.VerticalPdfReaderState
import cyvizo.worker.compose.ui.screens.common.pdf.models.PdfDocumentAction
import cyvizo.worker.compose.ui.screens.common.pdf.models.PdfDocumentSideEffect
import cyvizo.worker.compose.ui.theme.headline6Medium
import cyvizo.worker.domain.models.documents.DocumentPageModel
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * Renders docLink through Glide at full width; the minimum height of 300dp keeps space for the
 * image even before it has loaded, and the null contentDescription means accessibility services
 * skip it.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun DisplayImage(docLink: String){
    GlideImage(
        model = docLink,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 300.dp)
            .padding(8.dp)
    )
}

@Composable
fun DisplayPdf(docLink: String){
    // Keying remember on docLink builds a new reader state, and so a new download, only when the
    // link changes; recompositions with the same link reuse the state. The empty map passes no
    // extra request headers.
    val state = remember(docLink) { VerticalPdfReaderState(ResourceType.Remote(docLink, hashMapOf()), true, false) }
    // The dark background fills the area around and between the PDF pages.
    VerticalPDFReader(state, Modifier.fillMaxSize().background(
        colorResource(
            id = cyvizo.worker.R.color.color_1E1E1E
        ), shape = RectangleShape
    ))
}

@Composable
fun PdfDocumentScreen(
    @StringRes title: Int?,
    docLink: String,
    fileType: DocumentPageModel.FileType,
    navController: NavHostController,
    // Resolve the view model from the current ViewModelStoreOwner
    viewModel: PdfDocumentViewModel = run {
        // Throws IllegalStateException with this message when the screen is composed with no
        // ViewModelStoreOwner in scope.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Resolving against the owner's viewModelStore within the current Koin scope keeps the
        // same instance across recompositions for as long as that store lives, and the cast
        // narrows the resolved result to PdfDocumentViewModel.
        resolveViewModel(
            PdfDocumentViewModel::class,
            owner.viewModelStore,
            null,
            defaultExtras(owner),
            null,
            currentKoinScope(),
            null
        ) as PdfDocumentViewModel
    }
){
    var showDialog by remember {
        mutableStateOf(false)
    }
    // Every side effect the view model emits is collected here and passed to handleSideEffect
    // together with the NavHostController.
    viewModel.collectSideEffect {
        showDialog = true
        handleSideEffect(it, navController)
    }

    Column(modifier= Modifier
        .background(
            colorResource(
                id = cyvizo.worker.R.color.color_141414
            ), shape = RectangleShape
        )
        .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){

        // When title is null, no header is drawn, so the screen shows no on-screen back arrow.
        if(title!= null){
            Row(modifier = Modifier.background(
                colorResource(
                    id = cyvizo.worker.R.color.color_141414
                ), shape = RectangleShape),verticalAlignment = Alignment.Top){
                Image(
                    painterResource(id = cyvizo.worker.R.drawable.ic_arrow_back),
                    contentDescription = "Close Button",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(16.dp).pointerInput(Unit){
                            // The Unit key keeps this tap detector running across recompositions,
                            // and each tap sends the close action to the view model.
                            detectTapGestures(onTap = {
                                viewModel.uiAction(PdfDocumentAction.CloseButtonPressed)
                            })
                        }, colorFilter = ColorFilter.tint(
                        Color.White
                    )
                )

                Text(
                    text = stringResource(id = title),
                    modifier = Modifier.padding(16.dp).align(Alignment.CenterVertically),
                    color = colorResource(id = cyvizo.worker.R.color.color_1E1E1E),
                    style = headline6Medium
                )
                // The weighted spacer takes up the rest of the row, which keeps the arrow and
                // title at the start.
                Spacer(modifier = Modifier.weight(1f, true))
            }
        }
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Only IMAGE goes to Glide; every other FileType value is opened in the PDF reader.
            when(fileType){
                DocumentPageModel.FileType.IMAGE-> DisplayImage(docLink)
                else->{
                    DisplayPdf(docLink)
                }
            }
        }
    }
}

private fun handleSideEffect(sideEffect: PdfDocumentSideEffect, navController: NavHostController) {
    when (sideEffect) {
        // NavigationBack is the only case handled, and the Boolean result of popBackStack is
        // discarded.
        PdfDocumentSideEffect.NavigationBack -> navController.popBackStack()
    }
}
