/*
 * Builds a settings screen that shows the user's phone, name, saved-card count and current theme
 * mode, and offers logout, theme switching, the card list and account deletion. The profile fields
 * are not read from the emitted value: each emission only triggers a fresh read from the injected
 * UserDataHolder. The card count arrives through UserAccountViewModel as an Outcome. Deletion is
 * sent as an intent to ProfileSettingsViewModel, and the state it emits decides which screen is
 * pushed next. Every handler uses binding, so binding must be assigned in onViewCreated before any
 * observer or click can run.
 */
package cyvizo.worker.ui.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View

import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.UserDataHolder
import cyvizo.worker.databinding.FragmentProfileSettingsBinding
import cyvizo.worker.ui.base.BaseDialogFragment
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.profile.checkout.CardListFragment
import cyvizo.worker.ui.settings.deleteprofile.confirm.ConfirmDeleteProfileFragment
import cyvizo.worker.ui.settings.deleteprofile.successdelete.SuccessProfileDeletedFragment
import cyvizo.worker.utils.extensions.formatToPhone
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.viewmodel.profile.ProfileViewModel
import cyvizo.worker.viewmodel.profile.UserAccountViewModel


import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileSettingsFragment : BaseDialogFragment(R.layout.fragment_profile_settings) {

    private lateinit var binding: FragmentProfileSettingsBinding
    /**
     * Activity-scoped, so this instance and the one on the next line are shared with other
     * fragments in the same activity; the settings view model is scoped to this fragment only.
     */
    private val viewModel by activityViewModel<ProfileViewModel>()
    private val userAccountViewModel: UserAccountViewModel by activityViewModel()
    private val profileSettingsViewModel: ProfileSettingsViewModel by viewModel()
    private val userDataHolder by inject<UserDataHolder>()
    private val preferences by inject<AppPreferences>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentProfileSettingsBinding.bind(view)
        viewModel.profileEmitter.observe(viewLifecycleOwner, {
            showProfileData()
        })

        binding.btnDeleteProfile.setSingleClickListener {
            onDeleteProfileClicked()
        }

        binding.settingsHeader.setBackClickListener { onBackClicked() }

        binding.btnLogout.setSingleClickListener {
            // The button labelled cancel is passed as positiveButton and only closes the dialog;
            // the logout-labelled button is the one that logs out.
            CustomDialogCreator.makeDialog(
                context = requireContext(),
                title = getString(R.string.dialog_confirm_logout_title),
                positiveButton = CustomDialogCreator.ButtonData(
                    text = getString(R.string.btn_cancel),
                    onClick = ::dismissDialog
                ),
                negativeButton = CustomDialogCreator.ButtonData(
                    text = getString(R.string.btn_logout),
                    onClick = ::confirmLogout
                ),
                message = getString(2131951864)
            )
        }

        binding.llCardsBindedCards.setSingleClickListener {
            navigator().pushFragment(CardListFragment())
        }

        // The observer is attached before getCount is called, so the count the request produces
        // reaches onCardsCountChanged for as long as this view exists.
        userAccountViewModel.userCardsCountEmitter.observe(viewLifecycleOwner, ::onCardsCountChanged)
        userAccountViewModel.getCount()

        // The theme label is set once per view creation. After a mode change the activity is
        // recreated, so the label is rebuilt from the new preference rather than updated in place.
        binding.txtModeName.text = when (preferences.getDayNightMode()) {
            AppPreferences.DayNightMode.NIGHT -> {
                getString(R.string.charts_bouth_theme_dark)
            }
            AppPreferences.DayNightMode.DAY -> {
                getString(R.string.charts_bouth_theme_light)
            }
            AppPreferences.DayNightMode.AUTO -> {
                getString(R.string.charts_bouth_theme_auto)
            }
        }
        binding.llCardDarkLightMode.setSingleClickListener { onDarkLightModeClicked() }
        profileSettingsViewModel.viewStateEmitter.observe(viewLifecycleOwner, ::onViewStateChanged)
    }

    /**
     * Logs out through the activity-scoped view model, then pops this screen off the navigator
     * stack.
     */
    private fun confirmLogout(dialog: Dialog) {
        dialog.dismiss()
        viewModel.logout()
        navigator().popFragment()
    }

    private fun showProfileData() {
        // The non-null assertion means the holder must already have a profile whenever
        // profileEmitter fires; if it does not, this throws.
        val profile = userDataHolder.getUserProfile()!!
        binding.txtUserProfileFieldPhone.setText(profile.phone.formatToPhone())
        val name = profile.obtainFullName()
        if (name.isNullOrBlank()) {
            binding.txtUserName.hide()
        } else {
            binding.txtUserName.show()
            binding.txtUserName.text = name
        }
    }

    /**
     * Only Success changes the text, so loading or error outcomes leave the previous value. The
     * payload is cast to Int: a count of 0 shows a fixed word, and 3 shows "3".
     */
    private fun onCardsCountChanged(emitterState: Outcome<*>) {
        if (emitterState is Outcome.Success<*>) {
            val count: Int = emitterState.data as Int
            if (count == 0) {
                binding.txtUserProfileFieldCards.text = "нет"
            } else {
                binding.txtUserProfileFieldCards.text = count.toString()
            }
        }
    }

    private fun onDarkLightModeClicked() {
        val darkLightModeBottomFragment = DarkLightModeBottomFragment()
        // The callback saves the chosen mode and recreates the activity so the theme is applied
        // and this screen is rebuilt with the new label.
        darkLightModeBottomFragment.callback =
            { mode ->
                preferences.setDayNightMode(mode)
                requireActivity().recreate()
            }
        darkLightModeBottomFragment.show(childFragmentManager, "DarkLight")
    }

    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun onBackClicked() {
        navigator().popFragment()
    }

    private fun onDeleteProfileClicked() {
        profileSettingsViewModel.uiAction(ProfileSettingsIntent.DeleteAccountButtonPressed)
    }

    private fun onViewStateChanged(state: ProfileSettingsState) {
        when (state) {
            is ProfileSettingsState.AccountDeletedRequestState -> {
                // If canSendRequest is true, the confirmation screen opens; if it is false, the
                // screen saying the profile was deleted opens instead.
                if (state.canSendRequest) {
                    navigator().pushFragment(ConfirmDeleteProfileFragment())
                } else {
                    navigator().pushFragment(SuccessProfileDeletedFragment())
                }
            }
        }
    }
}
