/*
 * Inflates four layouts through their generated view-binding classes under Robolectric and checks
 * that the binding's fields are the views in the inflated tree. The context wraps the application
 * in a MaterialComponents theme so that any Material widget in a layout can inflate, and one
 * inflater built from it serves every test. The tests differ in how the root meets a parent: none,
 * attached to a FrameLayout, or a merge layout whose children go straight into the parent.
 */
package cyvizo.worker.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cyvizo.worker.utils.view.AppProxyButton
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The layouts inflate through their binding classes and every bound view is found. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    // TheApplication starts Koin for each test; Koin is global, so each test stops it.
    @After
    fun tearDown() = stopKoin()

    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )
    private val inflater = LayoutInflater.from(context)

    @Test
    fun splashActivityLayoutInflates() {
        val binding = ActivitySplashBinding.inflate(inflater)
        // With no parent given, inflate leaves the root detached.
        assertTrue(binding.root.parent == null)
    }

    @Test
    fun homeListFragmentBindsItsRecyclerView() {
        val parent = FrameLayout(context)
        val binding = FragmentHomeListBinding.inflate(inflater, parent, true)
        assertSame(binding.root, parent.getChildAt(0))
        assertTrue(binding.rvJobsListMode is RecyclerView)
        // Inflation alone sets no layout manager, so this checks that the layout declares none.
        assertTrue(binding.rvJobsListMode.layoutManager == null)
        assertSame(binding.swipeRefreshHomeList, binding.root.findViewById(cyvizo.worker.R.id.swipe_refresh_home_list))
    }

    @Test
    fun bankDialogBindsAppProxyButtons() {
        val binding = DialogAddBanksBinding.inflate(inflater)
        assertTrue(binding.bankBannerButton is AppProxyButton)
        assertTrue(binding.txtDialogLink.isEnabled)
    }

    @Test
    fun snackbarContentIsMergedIntoItsParent() {
        val parent = FrameLayout(context)
        // Merge-rooted layouts get this two-argument inflate; their children join parent directly,
        // so the binding's root is parent itself.
        val binding = ViewCustomSnackbarBinding.inflate(inflater, parent)
        assertSame(parent, binding.root)
        assertSame(parent, binding.snackConstraint.parent)
    }
}
