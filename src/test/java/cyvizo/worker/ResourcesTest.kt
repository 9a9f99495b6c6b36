package cyvizo.worker

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.animation.AnimationUtils
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

@RunWith(AndroidJUnit4::class)
class ResourcesTest {

    // TheApplication starts Koin for each test; Koin is global, so each test stops it.
    @After
    fun tearDown() = stopKoin()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun launcherIsSplashActivity() {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        assertEquals("cyvizo.worker.ui.splash.SplashActivity", launch?.component?.className)
    }

    @Test
    fun numericIdsInTheCodeKeepTheirResources() {
        // AutoWithdrawSuccessViewModel formats 2131952023 with the card number.
        val res = context.resources
        assertEquals("string", res.getResourceTypeName(2131952023))
        assertTrue(res.getResourceEntryName(2131952023).contains("card"))
        assertTrue(context.getString(2131952023, "4242").contains("4242"))
        // NavigationComponent passes two arguments to 2131951992 and three to 2131951993.
        assertTrue(context.getString(2131951993, "2.8.0", 216, "01.01.2026").contains("01.01.2026"))
        // FastFiltersAdapter tells a selected card from an unselected one by colour.
        assertTrue(context.getColor(2131099662) != context.getColor(2131099655))
        assertEquals("drawable", res.getResourceTypeName(2131231129))
        // LoginRootActivity and HomeActivity hand 2130772041..44 to the fragment navigator as animations.
        assertEquals("anim", res.getResourceTypeName(2130772041))
        AnimationUtils.loadAnimation(context, 2130772042)
        // DocumentsListViewModel sets the document name in font 2131296258 and the rest in 2131296260.
        assertNotNull(ResourcesCompat.getFont(context, 2131296258))
        assertNotNull(ResourcesCompat.getFont(context, 2131296260))
    }

    @Test
    fun appThemeInflatesMaterialButton() {
        val themed = ContextThemeWrapper(context, R.style.AppTheme)
        // MaterialButton throws unless the theme is a Material Components theme.
        val button = MaterialButton(themed)
        button.setText(R.string.app_name)
        assertEquals("Cyvizo Worker", button.text.toString())
    }
}
