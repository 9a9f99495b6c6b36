/*
 * Renders the localized server-type select label in dark green with the body2Regular14 style.
 */
package cyvizo.worker.compose.ui.screens.common.server

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import cyvizo.worker.R
import cyvizo.worker.compose.ui.theme.body2Regular14

/**
 * Declared on RowScope, so it can only be called inside a Row or in a Material3 button's content
 * lambda.
 */
@Composable
fun RowScope.SelectServerTypeButtonText() {
    Text(
        text = stringResource(id = R.string.server_type_select_button),
        modifier = Modifier.padding(4.dp),
        color = colorResource(id = R.color.dark_green),
        style = body2Regular14
    )
}
