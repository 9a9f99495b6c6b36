// Stand-in for FragNav (com.ncapdevi:frag-nav), which no registry here serves: written from this
// app's calls, not the library's code.
package com.ncapdevi.fragnav

import android.view.View
import androidx.annotation.AnimRes

/** Animations and shared elements applied to one fragment transaction. */
class FragNavTransactionOptions(builder: Builder) {
    val sharedElements: List<Pair<View, String>> = builder.sharedElements
    @AnimRes val enterAnimation: Int = builder.enterAnimation
    @AnimRes val exitAnimation: Int = builder.exitAnimation
    @AnimRes val popEnterAnimation: Int = builder.popEnterAnimation
    @AnimRes val popExitAnimation: Int = builder.popExitAnimation
    val allowStateLoss: Boolean = builder.allowStateLoss

    class Builder {
        var sharedElements: List<Pair<View, String>> = ArrayList()
        @AnimRes var enterAnimation: Int = 0
        @AnimRes var exitAnimation: Int = 0
        @AnimRes var popEnterAnimation: Int = 0
        @AnimRes var popExitAnimation: Int = 0
        var allowStateLoss: Boolean = false

        fun build(): FragNavTransactionOptions = FragNavTransactionOptions(this)
    }
}
