/*
 * Hosts the app's Compose navigation graph, which starts on the about screen. NavigationComponent
 * remembers one NavHostController and passes it to buildNavGraph, which registers two destinations
 * that navigate through that same controller. The about destination builds a BuildInfoModel from a
 * formatted build time, version text and device fields. The PDF destination reads its three typed
 * path arguments back from the back stack entry and hands them to PdfDocumentScreen.
 */
package cyvizo.worker.compose

import timber.log.Timber
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import java.util.Date
import java.util.TimeZone
import cyvizo.worker.compose.data.Screen
import cyvizo.worker.compose.ui.screens.about.AboutAppScreen
import cyvizo.worker.compose.ui.screens.about.models.BuildInfoModel
import cyvizo.worker.compose.ui.screens.common.pdf.PdfDocumentScreen
import cyvizo.worker.domain.models.documents.DocumentPageModel
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.utils.TimeZonedDateFormat
import cyvizo.worker.utils.extensions.reportToFirebase

@Composable
fun NavigationComponent() {
    // The controller is remembered across recompositions, so both destinations share one back
    // stack.
    val controller = rememberNavController()
    val route = Screen.AboutApp.route
    // This lambda's receiver is the NavGraphBuilder that gets passed to buildNavGraph.
    NavHost(
        navController = controller,
        startDestination = route,
        builder = { buildNavGraph(controller, this) }
    )
}

private fun buildNavGraph(
    controller: NavHostController,
    builder: NavGraphBuilder
) {
    builder.composable(Screen.AboutApp.route) {
        val buildDateText =
            try {
                // The literal is read as epoch milliseconds; if parsing or formatting throws, the
                // catch below turns that into a null date.
                val buildDate = Date("1739458333383".toLong())
                val moscowTimeZone = TimeZone.getTimeZone("Europe/Moscow")
                // Pinning the Moscow zone keeps the shown date the same whatever the device's own
                // time zone is.
                val buildDateFormat = TimeZonedDateFormat("dd.MM.yyyy", moscowTimeZone)
                buildDateFormat.format(buildDate)
            } catch (exception: Exception) {
                // Reporting and logging take the place of a crash, so the about screen still
                // renders with the version text that has no date.
                exception.reportToFirebase()
                Timber.e(exception)
                null
            }
        // Without a build date the version text omits the date part
        val appVersionText =
            if (buildDateText.isNullOrEmpty()) {
                UiText.StringResource(
                    resId = 2131951992,
                    *arrayOf(
                        "2.8.0",
                        216
                    )
                )
            } else {
                UiText.StringResource(
                    resId = 2131951993,
                    *arrayOf(
                        "2.8.0",
                        216,
                        buildDateText
                    )
                )
            }
        val androidVersionText = UiText.DynamicString(
            "Android ${Build.VERSION.RELEASE}"
        )
        val deviceInfoText = UiText.DynamicString(
            "${Build.MANUFACTURER} ${Build.MODEL}"
        )
        val buildInfoModel = BuildInfoModel(
            appVersionText,
            androidVersionText,
            deviceInfoText
        )
        AboutAppScreen(
            navController = controller,
            infoModel = buildInfoModel
        )
    }

    // These types must match what Screen.PdfDocumentScreen writes into its route: the name is a
    // string resource id, and the link and file type are plain text.
    val navArguments = listOf(
        navArgument(name = Screen.PdfDocumentScreen.DOCUMENT_NAME_KEY_ARG) { type = NavType.IntType },
        navArgument(name = Screen.PdfDocumentScreen.DOCUMENT_LINK_KEY_ARG) { type = NavType.StringType },
        navArgument(name = Screen.PdfDocumentScreen.FILE_TYPE_KEY_ARG) { type = NavType.StringType }
    )
    // If the arguments bundle is absent, documentName becomes null and both strings fall back to
    // empty; valueOf then needs fileType to equal a FileType constant's name, as written by the
    // route's string form.
    builder.composable(
        route = Screen.PdfDocumentScreen.routePattern,
        arguments = navArguments,
        content = {
            val documentName = it.arguments?.getInt(Screen.PdfDocumentScreen.DOCUMENT_NAME_KEY_ARG)
            val documentLink =
                it.arguments?.getString(Screen.PdfDocumentScreen.DOCUMENT_LINK_KEY_ARG).orEmpty()
            val fileType = it.arguments?.getString(Screen.PdfDocumentScreen.FILE_TYPE_KEY_ARG).orEmpty()
            PdfDocumentScreen(
                title = documentName,
                docLink = documentLink,
                fileType = DocumentPageModel.FileType.valueOf(fileType),
                navController = controller
            )
        }
    )
}
