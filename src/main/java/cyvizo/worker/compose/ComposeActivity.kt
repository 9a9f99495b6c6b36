package cyvizo.worker.compose

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import cyvizo.worker.compose.ui.theme.CyviZoClientTheme

/**
 * Hosts the Compose screens (About the app, legal documents). Started without extras from the
 * profile menu; the navigation graph opens on the About screen.
 */
class ComposeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CyviZoClientTheme {
                NavigationComponent()
            }
        }
    }
}
