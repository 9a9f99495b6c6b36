/*
 * Shows the splash layout while three startup loads finish, then opens the home screen or login.
 * The profile emitter, the documents emitter and the application's onReady callback each set their
 * own flag, and whichever arrives last calls checkData. A failure from either emitter, no stored
 * user with an empty token, or a null profile sends the user to login. Navigation waits in
 * navigateAfter until about one second after onCreate, and the activity's latest extras are passed
 * on to the home screen.
 */
package cyvizo.worker.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.TheApplication
import cyvizo.worker.UserDataHolder
import cyvizo.worker.ui.auth.LoginRootActivity
import cyvizo.worker.ui.base.BaseActivity
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.viewmodel.jobs.DocumentsViewModel
import cyvizo.worker.viewmodel.profile.ProfileViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivity() {
    private val userViewModel: ProfileViewModel by viewModel()
    private val documentsViewModel: DocumentsViewModel by viewModel()
    private val userDataHolder: UserDataHolder by inject()
    private val preferences: AppPreferences by inject()

    /**
     * Target splash length of 1000 ms; navigateAfter delays by this minus the time already spent.
     */
    private val maxSplash: Long = TimeUnit.SECONDS.toMillis(1)

    /**
     * Set in onCreate right after the layout; navigateAfter measures elapsed time from here.
     */
    private var startTimestamp: Long = 0

    /**
     * Extras copied into the next activity's intent; onNewIntent replaces them with the newest
     * intent's extras.
     */
    var cachedExtras: Bundle? = null

    private var isProfileLoaded = false
    private var isDocumentsLoaded = false
    private var isSpecLoaded = false
    /**
     * Set by the first navigateToLogIn call so that failures from both emitters start login only
     * once.
     */
    private var isLoginStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cachedExtras = intent?.extras

        setContentView(R.layout.activity_splash)
        startTimestamp = System.currentTimeMillis()

        // Subscribe to data fetch events
        userViewModel.profileEmitter.observe(this) { outcome ->
            when (outcome) {
                is Outcome.Failure -> {
                    // TODO: Log error
                    navigateToLogIn()
                }

                else -> {
                    isProfileLoaded = true
                    if (isDocumentsLoaded && isSpecLoaded) {
                        checkData()
                    }
                }
            }
        }
        // Assigned before queryStartUpData is called, so the ready signal has a handler when
        // startup data is queried.
        TheApplication.instance.onReady = {
            isSpecLoaded = true
            if (isDocumentsLoaded && isProfileLoaded) {
                checkData()
            }
        }
        documentsViewModel.documentsEmitter.observe(this) { outcome ->
            when (outcome) {
                is Outcome.Failure -> {
                    // TODO: Log error
                    navigateToLogIn()
                }

                else -> {
                    isDocumentsLoaded = true
                    if (isProfileLoaded && isSpecLoaded) {
                        checkData()
                    }
                }
            }
        }

        // Start fetching data
        TheApplication.instance.queryStartUpData()

        val user = preferences.getUser()
        val login = preferences.getToken()

        // A stored user or a non-empty token is enough to try loading; with neither, nothing is
        // fetched and login opens.
        if (user != null || login.isNotEmpty()) {
            userViewModel.getProfile()
            documentsViewModel.getDocuments()
        } else {
            navigateToLogIn()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.cachedExtras = intent.extras
    }

    private fun checkData() {
        val userData = userDataHolder.userProfile
        if (userData == null) {
            navigateToLogIn()
            return
        }

        // Passing true finishes the splash once home starts.
        navigateAfter { startHome(true) }
    }

    private fun navigateToLogIn() {
        if (isLoginStarted) return
        isLoginStarted = true
        navigateAfter {
            startActivity(Intent(this, LoginRootActivity::class.java))
            finish()
        }
    }

    private fun navigateAfter(func: () -> Unit) {
        val now = System.currentTimeMillis()
        val timeSpent = now - startTimestamp

        // Example: 300 ms elapsed gives a 700 ms delay, so navigation lands near the one-second
        // mark; under 10 ms it runs at once.
        if (timeSpent < 10) {
            func()
        } else {
            Handler(Looper.getMainLooper()).postDelayed(
                { func() },
                maxSplash - timeSpent
            )
        }
    }

    private fun startActivityInternal(clz: Class<out Activity>, finish: Boolean) {
        val intent = Intent(this, clz)

        // Pass extras
        this.cachedExtras?.apply {
            intent.putExtras(this)
        }

        // Start
        startActivity(intent)
        if (finish) {
            finish()
        }
    }

    fun startHome(finish: Boolean) {
        startActivityInternal(HomeActivity::class.java, finish)
    }
}
