/*
 * Draws a full-width top bar with a clickable icon on the left that calls onBackPressed, followed
 * by the title. The row aligns its children to the top, but the title centers itself vertically.
 */
package cyvizo.worker.compose.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cyvizo.worker.R
import cyvizo.worker.compose.ui.theme.headline6Medium

/**
 * icon is a drawable resource ID that defaults to the back arrow. The caller's modifier comes
 * first in the chain, ahead of the width, background and padding.
 */
@Composable
fun AppToolbarCompose(modifier: Modifier = Modifier,
                      title: String,
                      icon: Int = R.drawable.ic_back,
                      onBackPressed: () -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth().background(colorResource(id = R.color.background)).padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only the image handles taps, so taps on the title or on empty bar space do nothing. The
        // content description stays "Back Button" even when another icon is passed.
        Image(painter = painterResource(id = icon), contentDescription = "Back Button", modifier = Modifier.clickable { onBackPressed() })

        // A 24dp start padding separates the title from the icon.
        Text(
            text = title,
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(start = 24.dp),
            color = colorResource(id = R.color.background_grey),
            style = headline6Medium
        )
    }
}
