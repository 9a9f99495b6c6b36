/*
 * Shows a server-type picker as a bottom sheet, with one radio row per server and a save button,
 * all driven by an Orbit view model. The screen reads the view model's state for the list and the
 * current selection. A tap on a row sends a press action, and the button sends a save action. The
 * view model's restart side effect goes to handleSideEffect, which relaunches the app and ends the
 * current process.
 */
package cyvizo.worker.compose.ui.screens.common.server

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cyvizo.worker.R
import cyvizo.worker.compose.ui.screens.common.server.models.SelectServerTypeAction
import cyvizo.worker.compose.ui.screens.common.server.models.SelectServerTypeSideEffect
import cyvizo.worker.data.core.network.client.ServerType
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * The view model is resolved through Koin by default, so callers can pass their own instance
 * instead.
 */
@Composable
fun SelectSeverTypeBottomScreen(
    model: SelectServerTypeViewModel = koinViewModel()
) {
    val context = LocalContext.current
    // Reading the value during composition makes every new state recompose the whole sheet.
    val state = model.collectAsState().value
    // Side effects are collected for as long as this composable stays in composition, and each one
    // is passed to handleSideEffect with the current context.
    model.collectSideEffect { sideEffect ->
        handleSideEffect(context, sideEffect)
    }
    Card(
        modifier = Modifier
            .background(Color.White, shape = RectangleShape)
            .fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp, bottomStart = 0.dp, bottomEnd = 0.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.dark_100), shape = RectangleShape)
                .padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.choose_server),
                modifier = Modifier.padding(start = 16.dp),
                color = colorResource(id = R.color.white),
                fontWeight = FontWeight.W500
            )

            LazyColumn(modifier = Modifier) {
                // Items are read by index from the latest state, so each recomposition reflects
                // the current list.
                items(state.serverItemList.size) {
                    val item = state.serverItemList[it]
                    // A row shows as selected when its item equals state.selectedServerType. The
                    // selection changes only when the view model handles the press action.
                    ServerItem(
                        item = item,
                        selected = item == state.selectedServerType
                    ) { item ->
                        model.uiAction(SelectServerTypeAction.ServerTypeItemPressed(item))
                    }
                }
            }
            // The button has empty content, so only its container colour shows. Pressing it only
            // sends the save action, and any further work, such as the restart side effect, is up
            // to the view model.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                onClick = {
                    model.uiAction(SelectServerTypeAction.SaveButtonPressed)
                },
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.bright_100),
                    disabledContentColor = Color.Unspecified,
                    disabledContainerColor = Color.Unspecified,
                    contentColor = Color.Unspecified
                ),
                content = {
                }
            )
        }
    }
}

@Composable
fun ServerItem(
    item: ServerType,
    selected: Boolean,
    onSelected: (ServerType) -> Unit
) {
    // Entries with an empty domain render nothing, so they take no space but still count in the
    // list's index range.
    if (item.domain.isNotEmpty()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The row and the radio button both call onSelected with the same item, so a
                    // tap anywhere on the row selects it.
                    onSelected(item)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            RadioButton(selected = selected, onClick = {
                onSelected(item)
            }, colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(id = R.color.bright_100),
                unselectedColor = colorResource(id = R.color.grey),
                disabledSelectedColor = Color.Unspecified,
                disabledUnselectedColor = Color.Unspecified
            ))

            Text(
                text = item.domain,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .align(alignment = Alignment.CenterVertically),
                color = colorResource(id = R.color.white)
            )
        }
    }
}

// Relaunches the app's launch activity in a new task and ends the current process
private fun handleSideEffect(context: Context, sideEffect: SelectServerTypeSideEffect) {
    when (sideEffect) {
        SelectServerTypeSideEffect.RestartActivity -> {
            context.apply {
                // The launch intent must be non-null. The !! on the next line throws if the
                // package has no launcher activity.
                val intent = packageManager.getLaunchIntentForPackage(packageName)
                val componentName = intent!!.component
                // makeRestartActivityTask sets new-task and clear-task flags, so the activity
                // starts as the root of a fresh task.
                val mainIntent = Intent.makeRestartActivityTask(componentName)
                startActivity(mainIntent)
                // Exiting after startActivity ends this process, so the relaunched activity starts
                // in a new process with all in-memory state rebuilt.
                Runtime.getRuntime().exit(0);
            }
        }
    }
}
