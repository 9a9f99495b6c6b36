// Stand-in for FragNav (com.ncapdevi:frag-nav), which no registry here serves: written from this
// app's calls, not the library's code.
package com.ncapdevi.fragnav.tabhistory

import com.ncapdevi.fragnav.FragNavTransactionOptions

/** Switches the visible tab when back navigation returns to an earlier tab. */
interface FragNavSwitchController {
    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?)
}

/** How popping behaves once the current tab's stack is at its root. */
sealed class NavigationStrategy

/** Popping stays in the current tab. */
class CurrentTabStrategy : NavigationStrategy()

/** Popping past a tab's root returns to the previously visited tab; each tab is kept once in the history. */
class UniqueTabHistoryStrategy(val fragNavSwitchController: FragNavSwitchController) : NavigationStrategy()
