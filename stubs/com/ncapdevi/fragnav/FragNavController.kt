// Stand-in for FragNav (com.ncapdevi:frag-nav), which no registry here serves: written from this
// app's calls, not the library's code. It keeps one stack of fragments per bottom tab and shows
// them in one container through the FragmentManager.
package com.ncapdevi.fragnav

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ncapdevi.fragnav.tabhistory.CurrentTabStrategy
import com.ncapdevi.fragnav.tabhistory.NavigationStrategy
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy

class FragNavController(private val fragmentManager: FragmentManager, @IdRes private val containerId: Int) {

    /** Root fragment of each tab, by index; or use [rootFragmentListener]. */
    var rootFragments: List<Fragment>? = null
    var rootFragmentListener: RootFragmentListener? = null
    var transactionListener: TransactionListener? = null
    var defaultTransactionOptions: FragNavTransactionOptions? = null
    var fragNavLogger: FragNavLogger? = null

    /** What happens to a fragment that leaves the screen: [DETACH], [HIDE], [DETACH_ON_NAVIGATE_HIDE_ON_SWITCH] or [REMOVE]. */
    var fragmentHideStrategy: Int = DETACH

    /** Whether [initialize] builds every tab's root at once instead of on the first switch to it. */
    var createEager: Boolean = false
    var navigationStrategy: NavigationStrategy = CurrentTabStrategy()

    private val stacks = ArrayList<ArrayList<Fragment>>()
    private val tabHistory = ArrayList<Int>()
    private var tagCount = 0

    var currentStackIndex: Int = NO_TAB
        private set

    val currentStack: List<Fragment>?
        get() = stacks.getOrNull(currentStackIndex)

    val currentFrag: Fragment?
        get() = currentStack?.lastOrNull()

    val isRootFragment: Boolean
        get() = (currentStack?.size ?: 0) <= 1

    val size: Int
        get() = stacks.size

    fun getStack(index: Int): List<Fragment>? = stacks.getOrNull(index)

    private val numberOfTabs: Int
        get() = rootFragments?.size ?: rootFragmentListener?.getNumberOfRootFragments() ?: 0

    /** Shows tab [index], or restores the stacks saved by [onSaveInstanceState]. */
    fun initialize(index: Int = TAB1, savedInstanceState: Bundle? = null) {
        stacks.clear()
        tabHistory.clear()
        repeat(numberOfTabs) { stacks.add(ArrayList()) }
        if (restore(savedInstanceState)) return
        if (index !in stacks.indices) throw IndexOutOfBoundsException("Tab index $index, tabs: ${stacks.size}")

        val transaction = begin(defaultTransactionOptions, isPop = false)
        for (tab in stacks.indices) {
            if (tab != index && !createEager) continue
            val root = rootOf(tab)
            stacks[tab].add(root)
            transaction.add(containerId, root, newTag(tab))
            if (tab != index) leaveOnSwitch(transaction, root)
        }
        currentStackIndex = index
        tabHistory.add(index)
        commit(transaction, defaultTransactionOptions)
        transactionListener?.onTabTransaction(currentFrag, index)
    }

    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        if (index !in stacks.indices) throw IndexOutOfBoundsException("Tab index $index, tabs: ${stacks.size}")
        if (index == currentStackIndex) return
        val transaction = begin(transactionOptions, isPop = false)
        currentFrag?.let { leaveOnSwitch(transaction, it) }
        currentStackIndex = index
        val top = stacks[index].lastOrNull()
        if (top == null) {
            val root = rootOf(index)
            stacks[index].add(root)
            transaction.add(containerId, root, newTag(index))
        } else {
            returnOnSwitch(transaction, top)
        }
        commit(transaction, transactionOptions)
        tabHistory.remove(index)
        tabHistory.add(index)
        transactionListener?.onTabTransaction(currentFrag, index)
    }

    fun pushFragment(fragment: Fragment?, transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        val stack = stacks.getOrNull(currentStackIndex)
        if (fragment == null || stack == null) return
        val transaction = begin(transactionOptions, isPop = false)
        stack.lastOrNull()?.let { leaveOnNavigate(transaction, it) }
        transaction.add(containerId, fragment, newTag(currentStackIndex))
        stack.add(fragment)
        commit(transaction, transactionOptions)
        transactionListener?.onFragmentTransaction(currentFrag, TransactionType.PUSH)
    }

    fun popFragment(transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions): Boolean =
        popFragments(1, transactionOptions)

    /**
     * Pops [popDepth] fragments. With a tab history strategy, popping past a tab's root goes back to
     * the previously visited tab. Returns false when nothing could be popped.
     */
    fun popFragments(popDepth: Int, transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions): Boolean {
        if (popDepth < 1) throw IllegalArgumentException("popDepth must be at least 1, was $popDepth")
        var left = popDepth
        while (left > 0) {
            left -= popFromCurrentStack(left, transactionOptions)
            val strategy = navigationStrategy
            if (left == 0 || strategy !is UniqueTabHistoryStrategy || tabHistory.size < 2) break
            tabHistory.removeAt(tabHistory.lastIndex)
            val previous = tabHistory.last()
            strategy.fragNavSwitchController.switchTab(previous, transactionOptions)
            if (currentStackIndex != previous) switchTab(previous, transactionOptions)
            left--
        }
        return left < popDepth
    }

    /** Pops the current tab's stack down to its root. */
    fun clearStack(transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        clearStack(currentStackIndex, transactionOptions)
    }

    /** Pops tab [index]'s stack down to its root. */
    fun clearStack(index: Int, transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        val stack = stacks.getOrNull(index) ?: return
        if (stack.size <= 1) return
        val transaction = begin(transactionOptions, isPop = true)
        while (stack.size > 1) transaction.remove(stack.removeAt(stack.lastIndex))
        if (index == currentStackIndex) returnOnNavigate(transaction, stack.last())
        commit(transaction, transactionOptions)
        if (index == currentStackIndex) transactionListener?.onFragmentTransaction(currentFrag, TransactionType.POP)
    }

    /** Puts [fragment] in place of the current tab's top fragment. */
    fun replaceFragment(fragment: Fragment, transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        val stack = stacks.getOrNull(currentStackIndex) ?: return
        val transaction = begin(transactionOptions, isPop = false)
        if (stack.isNotEmpty()) transaction.remove(stack.removeAt(stack.lastIndex))
        transaction.add(containerId, fragment, newTag(currentStackIndex))
        stack.add(fragment)
        commit(transaction, transactionOptions)
        transactionListener?.onFragmentTransaction(currentFrag, TransactionType.REPLACE)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_CURRENT_TAB, currentStackIndex)
        outState.putInt(KEY_TAG_COUNT, tagCount)
        outState.putIntegerArrayList(KEY_HISTORY, ArrayList(tabHistory))
        outState.putInt(KEY_TABS, stacks.size)
        stacks.forEachIndexed { index, stack ->
            outState.putStringArrayList(KEY_STACK + index, ArrayList(stack.map { it.tag }))
        }
    }

    private fun restore(savedInstanceState: Bundle?): Boolean {
        if (savedInstanceState == null || !savedInstanceState.containsKey(KEY_CURRENT_TAB)) return false
        val tabs = savedInstanceState.getInt(KEY_TABS)
        val restored = ArrayList<ArrayList<Fragment>>()
        for (index in 0 until tabs) {
            val tags = savedInstanceState.getStringArrayList(KEY_STACK + index) ?: return false
            restored.add(ArrayList(tags.map { fragmentManager.findFragmentByTag(it) ?: return false }))
        }
        stacks.clear()
        stacks.addAll(restored)
        currentStackIndex = savedInstanceState.getInt(KEY_CURRENT_TAB)
        tagCount = savedInstanceState.getInt(KEY_TAG_COUNT)
        tabHistory.addAll(savedInstanceState.getIntegerArrayList(KEY_HISTORY).orEmpty())
        return true
    }

    private fun popFromCurrentStack(popDepth: Int, transactionOptions: FragNavTransactionOptions?): Int {
        val stack = stacks.getOrNull(currentStackIndex) ?: return 0
        val count = minOf(popDepth, stack.size - 1)
        if (count <= 0) return 0
        val transaction = begin(transactionOptions, isPop = true)
        repeat(count) { transaction.remove(stack.removeAt(stack.lastIndex)) }
        returnOnNavigate(transaction, stack.last())
        commit(transaction, transactionOptions)
        transactionListener?.onFragmentTransaction(currentFrag, TransactionType.POP)
        return count
    }

    private fun rootOf(index: Int): Fragment =
        rootFragments?.getOrNull(index)
            ?: rootFragmentListener?.getRootFragment(index)
            ?: throw IllegalStateException("No root fragment for tab $index: set rootFragments or rootFragmentListener")

    /**
     * Tags read "fragnav:", the tab index and a running count, unlike FragNav, which builds them
     * from the fragment's class name and the count, so code that reads fragment tags sees other
     * strings with this stub.
     */
    private fun newTag(index: Int): String = "fragnav:$index:${tagCount++}"

    private fun begin(options: FragNavTransactionOptions?, isPop: Boolean): FragmentTransaction {
        val transaction = fragmentManager.beginTransaction()
        if (options != null) {
            if (isPop) {
                transaction.setCustomAnimations(options.popEnterAnimation, options.popExitAnimation)
            } else {
                transaction.setCustomAnimations(
                    options.enterAnimation, options.exitAnimation,
                    options.popEnterAnimation, options.popExitAnimation
                )
            }
            options.sharedElements.forEach { (view, name) -> transaction.addSharedElement(view, name) }
        }
        return transaction
    }

    private fun commit(transaction: FragmentTransaction, options: FragNavTransactionOptions?) {
        if (options?.allowStateLoss == true) transaction.commitAllowingStateLoss() else transaction.commit()
        try {
            fragmentManager.executePendingTransactions()
        } catch (e: IllegalStateException) {
            // Called while the FragmentManager runs other transactions: ours runs right after them.
            fragNavLogger?.error("Unable to execute pending transactions", e)
        }
    }

    private fun leaveOnNavigate(transaction: FragmentTransaction, fragment: Fragment) {
        when (fragmentHideStrategy) {
            HIDE -> transaction.hide(fragment)
            REMOVE -> transaction.remove(fragment)
            else -> transaction.detach(fragment)
        }
    }

    private fun returnOnNavigate(transaction: FragmentTransaction, fragment: Fragment) {
        when (fragmentHideStrategy) {
            HIDE -> transaction.show(fragment)
            REMOVE -> transaction.add(containerId, fragment, fragment.tag)
            else -> transaction.attach(fragment)
        }
    }

    private fun leaveOnSwitch(transaction: FragmentTransaction, fragment: Fragment) {
        when (fragmentHideStrategy) {
            HIDE, DETACH_ON_NAVIGATE_HIDE_ON_SWITCH -> transaction.hide(fragment)
            REMOVE -> transaction.remove(fragment)
            else -> transaction.detach(fragment)
        }
    }

    private fun returnOnSwitch(transaction: FragmentTransaction, fragment: Fragment) {
        when (fragmentHideStrategy) {
            HIDE, DETACH_ON_NAVIGATE_HIDE_ON_SWITCH -> transaction.show(fragment)
            REMOVE -> transaction.add(containerId, fragment, fragment.tag)
            else -> transaction.attach(fragment)
        }
    }

    /** Supplies the root fragment of each tab. */
    interface RootFragmentListener {
        fun getNumberOfRootFragments(): Int
        fun getRootFragment(index: Int): Fragment
    }

    /** Told after each tab switch and each push, pop or replace. */
    interface TransactionListener {
        fun onTabTransaction(fragment: Fragment?, index: Int)
        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)
    }

    enum class TransactionType { PUSH, POP, REPLACE }

    companion object {
        const val NO_TAB = -1
        const val TAB1 = 0
        const val TAB2 = 1
        const val TAB3 = 2
        const val TAB4 = 3
        const val TAB5 = 4

        const val DETACH = 0
        const val HIDE = 1
        const val DETACH_ON_NAVIGATE_HIDE_ON_SWITCH = 2
        const val REMOVE = 3

        private const val KEY_CURRENT_TAB = "fragnav:currentTab"
        private const val KEY_TAG_COUNT = "fragnav:tagCount"
        private const val KEY_HISTORY = "fragnav:history"
        private const val KEY_TABS = "fragnav:tabs"
        private const val KEY_STACK = "fragnav:stack:"
    }
}
