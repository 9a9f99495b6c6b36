/*
 * Runs the login flow: on creation it either resumes a saved session by going straight to
 * HomeActivity, or builds a FragNav stack rooted at StartAuthFragment inside R.id.container.
 * Hosted fragments drive the activity through its public methods: showProgress and hideProgress,
 * showNoInternetConnectionDialog, and tryToStartOnboarding. tryToStartOnboarding either pushes
 * onboarding onto the same stack or leaves for HomeActivity. Extras from the launching or latest
 * intent are kept in cachedExtras and passed on when leaving through startHome. Back presses go
 * first to the visible fragment, then to the stack, then to the system.
 */
package cyvizo.worker.ui.auth

import timber.log.Timber
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavLogger
import com.ncapdevi.fragnav.FragNavTransactionOptions

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.UserDataHolder
import cyvizo.worker.data.config.RemoteConfigFieldsHolder
import cyvizo.worker.databinding.ActivityLoginBinding
import cyvizo.worker.ui.auth.start.StartAuthFragment
import cyvizo.worker.ui.base.BaseActivity
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.base.IFragmentBackButtonPressAware
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.onboarding.main.OnBoardingFragment
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.show

import org.koin.android.ext.android.inject
import androidx.appcompat.app.AlertDialog
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class LoginRootActivity : BaseActivity(), KoinComponent, FragNavController.RootFragmentListener {

    /**
     * Holds the extras of the launch intent, replaced on each new intent; they are copied onto the
     * intent that opens HomeActivity in startActivityInternal.
     */
    var cachedExtras: Bundle? = null
    /**
     * Stays null when a saved session sends the user on before the navigation setup runs.
     */
    var fragNavController: FragNavController? = null

    private var internetConnectionDialog: Dialog? = null

    private lateinit var binding: ActivityLoginBinding

    private val userDataHolder: UserDataHolder by inject()
    private val preferences: AppPreferences by inject()

    override fun getKoin(): Koin = GlobalContext.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.extras?.let {
            cachedExtras = it
        }

        val user = preferences.getUser()
        val token = preferences.getToken()

        // A session is restored only when both a stored user and a non-empty token exist; finish
        // keeps login off the back stack, and return skips the navigation setup below.
        if (user != null && token.isNotEmpty()) {
            userDataHolder.setUserProfile(user)
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
            return
        }

        val navController = FragNavController(supportFragmentManager, R.id.container)
        fragNavController = navController
        val rootFragments = listOf(StartAuthFragment())
        // Setting roots is rejected if rootFragmentListener is already set or if more than 20 roots are given. With
        // one root here, the size check never fires.
        if (navController.rootFragmentListener != null) {
            throw IllegalStateException("Root fragments and root fragment listener can not be set the same time")
        }
        if (rootFragments.size > 20) {
            throw IllegalArgumentException("Number of root fragments cannot be greater than 20")
        }
        navController.rootFragments = rootFragments

        val controller = fragNavController!!
        controller.createEager = true
        controller.fragNavLogger = object : FragNavLogger {
            override fun error(message: String, throwable: Throwable) {
                Timber.e(throwable, message)
            }
        }
        // Default transaction animations
        val optionsBuilder = FragNavTransactionOptions.Builder()
        optionsBuilder.sharedElements = ArrayList()
        optionsBuilder.popEnterAnimation = R.anim.slide_in_left
        optionsBuilder.popExitAnimation = R.anim.slide_out_right
        optionsBuilder.enterAnimation = R.anim.slide_in_right
        optionsBuilder.exitAnimation = R.anim.slide_out_left
        controller.defaultTransactionOptions = FragNavTransactionOptions(optionsBuilder)
        controller.fragmentHideStrategy = 1

        // savedInstanceState is null on a first launch. onSaveInstanceState passes the outgoing
        // bundle to onSaveInstanceState.
        fragNavController!!.initialize(savedInstanceState = savedInstanceState)
    }

    /**
     * Replaces the cached extras even when the new intent has none, so a later startHome passes on
     * only the latest intent's extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        cachedExtras = intent.extras
    }

    /**
     * Проверка обновления при resume
     */
    override fun onResume() {
        super.onResume()
        // The callback is set again on every resume so later remote config changes run the same
        // check; the direct call covers values that are already loaded.
        RemoteConfigFieldsHolder.setAppUpdateCallback { checkUpdateAvailability() }
        checkUpdateAvailability()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragNavController!!.onSaveInstanceState(outState)
    }

    /**
     * The visible fragment gets the first chance if it implements IFragmentBackButtonPressAware.
     * When it declines, or is not aware, one fragment is popped. Only when nothing can be popped
     * does the default handling run. For example, after onboarding was pushed, an unhandled back
     * pops to StartAuthFragment, and a second one falls through to super.
     */
    override fun onBackPressed() {
        val currentFragment = getCurrentFragment()

        if (currentFragment != null && currentFragment is IFragmentBackButtonPressAware) {
            if (!(currentFragment as IFragmentBackButtonPressAware).handleBackPress()) {
                val controller = fragNavController!!
                if (!controller.popFragments(1, controller.defaultTransactionOptions)) {
                    super.onBackPressed()
                }
            }
        } else {
            val controller = fragNavController!!
            if (!controller.popFragments(1, controller.defaultTransactionOptions)) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Returns the first non-hidden BaseFragment in the fragment manager's list, or null when there
     * is none; other Fragment types are skipped.
     */
    private fun getCurrentFragment(): Fragment? {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is BaseFragment && !fragment.isHidden) {
                return fragment
            }
        }
        return null
    }

    override fun getNumberOfRootFragments(): Int {
        return 1
    }

    /**
     * The index is ignored: a fresh StartAuthFragment is built on every call, which matches the
     * single root reported above.
     */
    override fun getRootFragment(index: Int): Fragment {
        return StartAuthFragment()
    }

    /**
     * Диалог, который показывается пользователю, когда у него нет подключения к интернету
     */
    fun showNoInternetConnectionDialog(onRepeat: (DialogInterface) -> Unit) {
        // A new dialog is made only when none exists or the previous one is no longer showing, so
        // repeated calls while one is visible do not stack dialogs.
        if (internetConnectionDialog == null || internetConnectionDialog != null && internetConnectionDialog?.isShowing == false) {
            internetConnectionDialog = CustomDialogCreator.makeNoInternetConnection(this, onRepeat)
        }
    }

    fun showProgress() {
        binding.loginAnimationView.show()
    }

    fun hideProgress() {
        binding.loginAnimationView.hide()
    }

    /**
     * Метод запускающий онбординг, если это первый запуск, либо
     * запускающий главный экран
     */
    fun tryToStartOnboarding(isFirstLogin: Boolean) {
        // A first login pushes onboarding within this activity's stack; otherwise this activity is
        // replaced by HomeActivity.
        if (isFirstLogin) {
            startOnboarding()
        } else {
            startHome()
        }
    }

    /**
     * Метод запускающий онбординг
     */
    private fun startOnboarding() {
        fragNavController?.let {
            it.pushFragment(OnBoardingFragment())
        }
    }

    /**
     * Метод запускающий главный экран
     */
    fun startHome() {
        startActivityInternal(HomeActivity::class.java)
    }

    private fun startActivityInternal(activity: Class<out Activity>) {
        val intent = Intent(this, activity)
        // Extras are copied only when some were received; finish then removes this activity, so
        // going back from the target does not return to login.
        if (cachedExtras != null) {
            intent.putExtras(cachedExtras!!)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Метод отображающий информационное окно о причине блокировки пользователя
     */
    fun showUserBlockedDialog(data: String) {
        // The blocking reason is shown as the message under a fixed title, with no buttons set.
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.common_information)
        builder.setMessage(data)
        builder.create().show()
    }
}
