/*
 * Holds the only side effect, a navigation carrying the Fragment instance to show.
 */
package cyvizo.worker.ui.home.jobs.models

import androidx.fragment.app.Fragment

sealed class JobInternalChildSideEffect {
    data class Navigation(val destination: Fragment) : JobInternalChildSideEffect()
}
