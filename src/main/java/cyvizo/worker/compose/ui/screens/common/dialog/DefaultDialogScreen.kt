/*
 * Renders a dialog body with a bold title, a message and a row holding a positive and a negative
 * button, all tinted with one color resource. Each button forwards its click to the onClick of the
 * ComposeButtonData passed in, so callers decide what a click does. The composable keeps no state
 * of its own.
 */
package cyvizo.worker.compose.ui.screens.common.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import cyvizo.worker.R
import cyvizo.worker.ui.common.dialog.CustomDialogCreator.ComposeButtonData

@Composable
fun DefaultDialogScreen(
    title: String,
    message: String,
    positiveButton: ComposeButtonData,
    negativeButton: ComposeButtonData,
) {
    // Top and Start pin the content to the top-start corner of the space the dialog gives it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = colorResource(R.color.dialog_title),
            fontWeight = FontWeight.Bold
        )
        Text(
            text = message,
            color = colorResource(R.color.dialog_title)
        )
        // An 8 dp gap separates the message from the buttons, which also add their own 8 dp
        // padding on every side.
        Spacer(modifier = Modifier.height(8.dp))
        Row {
            // The row sets no arrangement, so the positive button comes first and both buttons
            // pack together at the row's start.
            Button(
                onClick = { positiveButton.onClick() },
                modifier = Modifier
                    .padding(8.dp),
                shape = RoundedCornerShape(20.dp)
            ) {
                // The label is whatever toString() returns for the button's text, and no resource
                // lookup happens here.
                Text(
                    text = positiveButton.text.toString(),
                    color = colorResource(R.color.dialog_title)
                )
            }
            Button(
                onClick = { negativeButton.onClick() },
                modifier = Modifier
                    .padding(8.dp),
                shape = RoundedCornerShape(20.dp)
            ) {
                Text(
                    text = negativeButton.text.toString(),
                    color = colorResource(R.color.dialog_title)
                )
            }
        }
    }
}
