// Stand-in for the Bouquet Compose PDF reader's VerticalPDFReader (com.rizzi.bouquet), which no registry
// here serves: a vertical list of the pages the state renders, pinch-zoomable when the state allows it.
package com.rizzi.bouquet

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

@Composable
fun VerticalPDFReader(state: VerticalPdfReaderState, modifier: Modifier) {
    val context = LocalContext.current
    BoxWithConstraints(modifier) {
        val width = constraints.maxWidth
        LaunchedEffect(state, width) {
            state.load(context, width)
        }
        var scale by remember { mutableFloatStateOf(1f) }
        val zoom = if (state.isZoomEnable) {
            Modifier.pointerInput(Unit) {
                detectTransformGestures { _, _, change, _ -> scale = (scale * change).coerceIn(1f, 3f) }
            }
        } else Modifier
        LazyColumn(Modifier.fillMaxSize().then(zoom).graphicsLayer(scaleX = scale, scaleY = scale)) {
            items(state.pages.size) { index ->
                Image(
                    bitmap = state.pages[index],
                    contentDescription = if (state.isAccessibleEnable) "Page ${index + 1}" else null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }
}
