/*
 * One-off output telling the screen to navigate, carrying the Fragment instance to show.
 */
package cyvizo.worker.ui.home.models

import androidx.fragment.app.Fragment

sealed class HomeSideEffect {
    data class Navigation(val destination: Fragment) : HomeSideEffect()
}
