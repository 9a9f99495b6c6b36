/*
 * Wraps content in MaterialTheme with a color scheme built from color resources and, on a real
 * device, tints the status bar to match. CyviZoClientTheme gets the scheme from
 * lightColorSchemeFromResources, then a SideEffect writes the primary color onto the activity
 * window. The darkTheme flag only affects status bar icon contrast here.
 */
package cyvizo.worker.compose.ui.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.core.view.WindowInsetsControllerCompat
import cyvizo.worker.R

@Composable
fun CyviZoClientTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The hosting view supplies both the edit-mode check and the context that is cast to Activity.
    val view = LocalView.current
    val colorScheme: ColorScheme
    // Both branches use the light scheme
    if (darkTheme) {
        colorScheme = lightColorSchemeFromResources()
    } else {
        colorScheme = lightColorSchemeFromResources()
    }
    // In previews and the layout editor the context may not be an Activity with a real window, so
    // the window changes are skipped there.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so the colors are reapplied whenever
        // colorScheme or darkTheme change.
        SideEffect {
            // Requires the view's context to be the Activity itself; any other context type makes
            // this cast throw.
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.primary.toArgb()
            // A true value draws dark status bar icons, so dark icons appear exactly when
            // darkTheme is true.
            WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = darkTheme
        }
    }
    // Typography and shapes are not passed, so MaterialTheme's defaults apply to them.
    MaterialTheme(
        colorScheme = colorScheme,
        content = content
    )
}

/**
 * Returns the light color scheme built from color resources.
 */
@Composable
fun lightColorSchemeFromResources(): ColorScheme {
    // Several roles reuse other roles' resources: background uses primary, surface uses
    // primaryContainer, onSecondary, onTertiary and inverseOnSurface use onPrimary, and
    // onErrorContainer uses error. colorResource reads values for the current configuration, so
    // resource qualifiers can still vary these colors.
    return lightColorScheme(
        primary = colorResource(id = R.color.colorPrimaryLightDynamic),
        onPrimary = colorResource(id = R.color.colorOnPrimaryLightDynamic),
        primaryContainer = colorResource(id = R.color.colorPrimaryContainerLightDynamic),
        onPrimaryContainer = colorResource(id = R.color.colorOnPrimaryContainerLightDynamic),
        inversePrimary = colorResource(id = R.color.colorInversePrimaryLightDynamic),
        secondary = colorResource(id = R.color.colorSecondaryLightDynamic),
        onSecondary = colorResource(id = R.color.colorOnPrimaryLightDynamic),
        secondaryContainer = colorResource(id = R.color.colorSecondaryContainerLightDynamic),
        onSecondaryContainer = colorResource(id = R.color.colorOnSecondaryContainerLightDynamic),
        tertiary = colorResource(id = R.color.colorTertiaryLightDynamic),
        onTertiary = colorResource(id = R.color.colorOnPrimaryLightDynamic),
        tertiaryContainer = colorResource(id = R.color.colorTertiaryContainerLightDynamic),
        onTertiaryContainer = colorResource(id = R.color.colorOnTertiaryContainerLightDynamic),
        background = colorResource(id = R.color.colorPrimaryLightDynamic),
        onBackground = colorResource(id = R.color.colorOnPrimaryContainerLightDynamic),
        surface = colorResource(id = R.color.colorPrimaryContainerLightDynamic),
        onSurface = colorResource(id = R.color.colorOnPrimaryContainerLightDynamic),
        surfaceVariant = colorResource(id = R.color.colorSurfaceVariantLightDynamic),
        onSurfaceVariant = colorResource(id = R.color.colorOnSurfaceVariantLightDynamic),
        surfaceTint = colorResource(id = R.color.colorSurfaceTintLightDynamic),
        inverseSurface = colorResource(id = R.color.colorInversePrimaryLightDynamic),
        inverseOnSurface = colorResource(id = R.color.colorOnPrimaryLightDynamic),
        error = colorResource(id = R.color.colorErrorLightDynamic),
        onError = colorResource(id = R.color.colorOnTertiaryContainerLightDynamic),
        errorContainer = colorResource(id = R.color.colorErrorContainerLightDynamic),
        onErrorContainer = colorResource(id = R.color.colorErrorLightDynamic),
        outline = colorResource(id = R.color.colorOutlineLightDynamic),
        outlineVariant = colorResource(id = R.color.colorOutlineVariantLightDynamic),
        scrim = colorResource(id = R.color.colorScrimLightDynamic)
    )
}
