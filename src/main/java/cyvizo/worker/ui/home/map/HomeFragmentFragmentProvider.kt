/*
 * Returns the Fragment it was built with, unchanged, on every call.
 */
package cyvizo.worker.ui.home.map

import androidx.fragment.app.Fragment

class HomeFragmentFragmentProvider(private val fragment: Fragment) : kotlin.jvm.functions.Function0<androidx.fragment.app.Fragment> {
    override fun invoke() = fragment
}
