/*
 * Renders an About screen showing build, OS and device details, plus rows that open the user
 * agreement and privacy policy. User gestures in AboutAppContent become AboutAppAction values sent
 * to AboutAppViewModel. The view model answers with AboutAppSideEffect values, which
 * AboutAppScreen collects and passes to handleSideEffect. handleSideEffect then navigates, expands
 * the bottom sheet, or raises openDialog to show a dialog with remote config values and buttons
 * that copy stored tokens to the clipboard.
 */
package cyvizo.worker.compose.ui.screens.about

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.compose.ui.screens.about.models.AboutAppAction
import cyvizo.worker.compose.ui.screens.about.models.AboutAppSideEffect
import cyvizo.worker.compose.ui.screens.about.models.BuildInfoModel
import cyvizo.worker.compose.ui.screens.common.dialog.DefaultDialogScreen
import cyvizo.worker.compose.ui.screens.common.dialog.ShowDialog
import cyvizo.worker.compose.ui.theme.body2Regular14
import cyvizo.worker.compose.ui.theme.subtitle1Regular
import cyvizo.worker.compose.ui.view.AppToolbarCompose
import cyvizo.worker.data.config.RemoteConfigFieldsHolder
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.common.models.toPlaneString
import cyvizo.worker.utils.extensions.copyToClipboard
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun AboutAppScreen(
    navController: NavHostController,
    infoModel: BuildInfoModel,
    viewModel: AboutAppViewModel = koinViewModel(),
) {
    // inject returns a Koin Lazy, so AppPreferences is resolved only when a dialog button reads
    // prefs.value, not during composition.
    val prefs = KoinJavaComponent.inject<AppPreferences>(AppPreferences::class.java)
    val bottomSheetState = rememberBottomSheetScaffoldState()
    // Controls whether the dialog is shown. It is held with remember, not rememberSaveable, so it
    // survives recomposition but is reset to false when the activity is recreated.
    val openDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The safe cast yields null when the composition context is not an Activity, and then the back
    // fallback in handleSideEffect does nothing.
    val activity = LocalContext.current as? Activity
    val scope = rememberCoroutineScope()

    // Each side effect the view model posts is routed here. The composable-bound actions are
    // passed as lambdas, so handleSideEffect holds no Compose state itself.
    viewModel.collectSideEffect {
        handleSideEffect(
            sideEffect = it,
            navController = navController,
            activity = activity,
            showBottomSheet = {
                scope.launch {
                    // expand is a suspend function, so it has to run in the composition's
                    // coroutine scope rather than directly in the callback.
                    bottomSheetState.bottomSheetState.expand()
                }
            },
            showDialog = {
                openDialog.value = true
            },
        )
    }

    // The dialog is composed on every pass and only its visibility follows openDialog. Both
    // buttons copy a stored value, or a "missing" string when it is null, show the same toast, and
    // then close the dialog.
    ShowDialog(
        visible = openDialog.value,
        onDismiss = { openDialog.value = false },
        content = {
            DefaultDialogScreen(
                title = "Firebase",
                message = RemoteConfigFieldsHolder.remoteConfigFields.toString(),
                positiveButton = CustomDialogCreator.ComposeButtonData(
                    text = UiText.StringResource(R.string.dialog_custom_copy_fcm_mindbox),
                    onClick = {
                        val token = prefs.value.fcmData ?: ContextCompat.getString(context, R.string.firebase_fcm_token_missing)
                        context.copyToClipboard(token, "fcmToken")
                        Toast.makeText(
                            context,
                            context.getString(R.string.dialog_custom_remote_config_toast),
                            Toast.LENGTH_SHORT
                        ).show()
                        openDialog.value = false
                    }
                ),
                negativeButton = CustomDialogCreator.ComposeButtonData(
                    text = UiText.StringResource(R.string.dialog_custom_copy_fcm_firebase),
                    onClick = {
                        val token: String = prefs.value.mindBoxDeviceUUID
                            ?: ContextCompat.getString(context, R.string.firebase_mindbox_token_missing)
                        context.copyToClipboard(token, "fcmToken")
                        Toast.makeText(
                            context,
                            context.getString(R.string.dialog_custom_remote_config_toast),
                            Toast.LENGTH_SHORT
                        ).show()
                        openDialog.value = false
                    }
                )
            )
        }
    )
    // With peek height 0, a transparent background and empty sheet content, the sheet takes no
    // space until ShowBottomSheet expands it.
    BottomSheetScaffold(
        sheetContent = {},
        scaffoldState = bottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetPeekHeight = 0.dp,
        content = {
            AboutAppContent(
                infoModel = infoModel,
            )
        }
    )
}

/**
 * Stateless apart from the view model: each tap or long press only sends an action, and all
 * visible results come back as side effects.
 */
@Composable
fun AboutAppContent(infoModel: BuildInfoModel, viewModel: AboutAppViewModel = koinViewModel()) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.primary_gray)),
    ) {
        // pointerInput keyed on Unit starts the long-press detector once and never restarts it on
        // recomposition.
        AppToolbarCompose(
            Modifier.pointerInput(Unit) {
                detectTapGestures(
                    onLongPress = {
                        viewModel.uiAction(AboutAppAction.TitleLongPressed)
                    }
                )
            },
            title = stringResource(id = R.string.about_title),
            onBackPressed = {
                viewModel.uiAction(AboutAppAction.BackButtonPressed)
            }
        )
        Image(
            painter = painterResource(id = R.drawable.ic_logo_about),
            contentDescription = "CyviZo logo about",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 24.dp)
        )

        // Each UiText field is resolved to a plain string with the current context before it is
        // shown.
        val build = infoModel.buildVersion.toPlaneString(context)
        // A long press anywhere on the three info rows sends one InfoLongPressed action, separate
        // from the toolbar's TitleLongPressed.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .pointerInput(Unit) {
                    detectTapGestures(
                        onLongPress = {
                            viewModel.uiAction(AboutAppAction.InfoLongPressed)
                        }
                    )
                },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BuildInfoView(infoTitle = stringResource(id = R.string.about_version_title), infoValue = build)
            BuildInfoView(infoTitle = stringResource(id = R.string.about_os_version), infoValue = infoModel.osVersion.toPlaneString(context))
            BuildInfoView(infoTitle = stringResource(id = R.string.about_phone_model), infoValue = infoModel.deviceModel.toPlaneString(context))
        }
        Spacer(Modifier.size(32.dp))
        DocumentPolicyItem(
            documentTitle = stringResource(id = R.string.about_user_agreement),
            onClick = {
                viewModel.uiAction(AboutAppAction.UserAgreementPressed)
            }
        )

        DocumentPolicyItem(
            documentTitle = stringResource(id = R.string.about_privacy_policy),
            onClick = {
                viewModel.uiAction(AboutAppAction.PrivacyPolicyPressed)
            }
        )
    }
}

/**
 * The view model is built directly here, so the preview does not depend on the Koin graph.
 */
@Preview
@Composable
fun AboutScreenPreview() {
    AboutAppContent(
        BuildInfoModel(
            UiText.StringResource(R.string.app_name),
            UiText.DynamicString("Android 13"),
            UiText.DynamicString("Preview Phone")
        ),
        viewModel = AboutAppViewModel()
    )
}

/**
 * Shows the title and the value side by side, centred as a pair, in two colours of the same text
 * style.
 */
@Composable
fun BuildInfoView(infoTitle: String, infoValue: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        Text(
            text = infoTitle,
            color = colorResource(id = R.color.primary_indigo),
            style = body2Regular14,
        )

        Text(
            text = infoValue,
            color = colorResource(id = R.color.primary_indigo_text),
            style = body2Regular14,
        )
    }
}

/**
 * A full-width tappable row with a trailing chevron, followed by a one-pixel-high divider.
 */
@Composable
fun DocumentPolicyItem(documentTitle: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .clickable {
                onClick()
            },
    ) {
        Text(
            text = documentTitle,
            color = colorResource(id = R.color.primary_indigo_text),
            style = subtitle1Regular
        )

        // Takes all the width left over, pushing the chevron to the right edge of the row.
        Spacer(modifier = Modifier.weight(1f))

        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = "Right Chevron",
            modifier = Modifier
                .rotate(270f)
                .align(Alignment.CenterVertically)
        )
    }
    // padding comes before background, so the colour fills only the padded area. The result is a
    // 1dp line inset 16dp from each side.
    Spacer(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(colorResource(id = R.color.divider_secondary_default))
    )
}

/**
 * Maps each side effect to exactly one reaction. The when covers the four AboutAppSideEffect cases
 * it checks.
 */
private fun handleSideEffect(
    sideEffect: AboutAppSideEffect,
    navController: NavHostController,
    activity: Activity?,
    showBottomSheet: () -> Unit,
    showDialog: () -> Unit,
) {
    when (sideEffect) {
        is AboutAppSideEffect.NavigationBack -> {
            // popBackStack returns false when there is no destination to go back to.
            val poppedFromBackStack = navController.popBackStack()
            if (!poppedFromBackStack) {
                // In that case the hosting activity is finished, so Back still leaves the screen.
                // If activity is null, nothing happens.
                activity?.finish()
            }
        }
        is AboutAppSideEffect.ShowBottomSheet ->
            showBottomSheet()
        is AboutAppSideEffect.Navigation -> {
            // Navigates to the route of the screen carried by the effect, pushing it onto this
            // controller's back stack.
            navController.navigate(sideEffect.screen.route)
        }
        is AboutAppSideEffect.ShowDialog -> {
            showDialog()
        }
    }
}
