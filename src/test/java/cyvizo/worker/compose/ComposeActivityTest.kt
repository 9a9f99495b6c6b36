package cyvizo.worker.compose

import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cyvizo.worker.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J34: the profile menu's activity shows the About screen; a legal link opens its document screen. */
@RunWith(RobolectricTestRunner::class)
class ComposeActivityTest {

    @After
    fun stopGraph() = stopKoin()

    @Test
    fun aboutScreenShowsBuildInfoAndOpensTheUserAgreement() {
        val activity = Robolectric.buildActivity(ComposeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = nodes(activity.window.decorView)
        val texts = root.flatMap(::texts)
        assertTrue(texts.toString(), texts.any { it.contains("2.8.0") })
        assertTrue(texts.toString(), texts.contains("Android ${Build.VERSION.RELEASE}"))
        assertTrue(texts.contains(activity.getString(R.string.about_privacy_policy)))

        val agreement = activity.getString(R.string.about_user_agreement)
        root.first { node -> agreement in texts(node) }
            .let { generateSequence(it) { n -> n.parent } .first { n -> n.config.contains(SemanticsActions.OnClick) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val after = nodes(activity.window.decorView)
        assertTrue(after.any { "Close Button" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
        assertTrue(after.flatMap(::texts).contains(activity.getString(R.string.user_agreement)))
        assertFalse(after.flatMap(::texts).any { it.contains("2.8.0") })
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun nodes(view: View): List<SemanticsNode> {
        val root = findRoot(view) ?: error("no composition in the activity")
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun findRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }
}
