/*
 * Hides the bottom navigation view once an animation ends, so the bar stays visible for the whole
 * animation and disappears only afterwards.
 */
package cyvizo.worker.ui.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import cyvizo.worker.utils.extensions.hide

class HideBottomBarAnimatorListener(private val view: BottomNavigationView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.hide()
    }
}
