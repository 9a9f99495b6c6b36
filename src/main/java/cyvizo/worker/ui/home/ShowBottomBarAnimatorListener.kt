/*
 * Makes the bottom navigation view visible as soon as an animation starts, so the bar can be seen
 * for the whole animation.
 */
package cyvizo.worker.ui.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import cyvizo.worker.utils.extensions.show

class ShowBottomBarAnimatorListener(private val view: BottomNavigationView) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        view.show()
    }
}
