/*
 * Shared screen for connecting a tax service account to a bank. It binds the layout once the view
 * exists. It then wires the back arrow, a stepper link that opens a store page for the tax app,
 * and a support button. Callers drive the visual state through the public helpers: fading in the
 * title, toggling the loading spinner and switching to the retry layout. The isErrorScreen flag
 * decides how many fragments every back path pops. Confirming the self-employment dialog clears
 * self-employment in the activity-scoped profile view model and pops back past this screen.
 */
package cyvizo.worker.ui.profile.payments

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import cyvizo.worker.R
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.databinding.FragmentBankMyTaxBindingBinding
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.profile.SupportFragment
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.viewmodel.profile.ProfileViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

open class MyTaxConnectionCoreFragment : BaseFragment(R.layout.fragment_bank_my_tax_binding) {

    /**
     * When true, each back path pops one fragment more: two instead of one for the back arrow, and
     * three instead of two after the dialog.
     */
    var isErrorScreen = false

    /**
     * Assigned in onViewCreated, and every helper below reads it, so calling them before the view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBankMyTaxBindingBinding
    /**
     * Scoped to the activity, so the self-employment change is seen by other fragments of the same
     * activity.
     */
    private val profileViewModel by activityViewModel<ProfileViewModel>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBankMyTaxBindingBinding.bind(view)
        binding.banksConnectionHeader.setBackClickListener { handleBackPress() }
        binding.stepper.setMyTaxRedirect {
            // Skips the launch when the fragment has no host activity, since startActivity needs
            // one.
            if (activity != null) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(UrlProvider.googlePlayLinkToTaxApplication)
                )
                startActivity(intent)
            }
        }

        binding.btnSupport.setOnClickListener { navigator().pushFragment(SupportFragment()) }
    }

    fun animateBankTitle() {
        val textAnimator = ObjectAnimator.ofFloat(binding.txtBankTitle, "alpha", 0f, 1f).apply {
            duration = TEXT_ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
        }
        val secondAnimator = ObjectAnimator.ofFloat(binding.txtRepeatEmoji, "alpha", 0f, 1f).apply {
            duration = TEXT_ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
        }
        // Both views are hidden first so the two fades start from invisible and run side by side
        // for 2500 ms each.
        binding.txtBankTitle.alpha = 0f
        binding.txtRepeatEmoji.alpha = 0f

        secondAnimator.start()
        textAnimator.start()
    }

    fun changeLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.animationLoading.show()
            // INVISIBLE keeps the button's space in the layout while the spinner is showing.
            binding.textUpdateButton.visibility = View.INVISIBLE
        } else {
            binding.animationLoading.hide()
            binding.textUpdateButton.show()
        }
    }

    fun changeViewToRepeatScreen() {
        binding.txtBankTitle.text = getString(R.string.personal_block_title_repeat)
        binding.imgBankLogo.visibility = View.GONE
        binding.txtRepeatEmoji.visibility = View.VISIBLE
        binding.textUpdateButton.text = getString(R.string.personal_block_button_retry)

    }

    /**
     * Always reports the action as handled, whichever depth it pops.
     */
    private fun backFotRootPaymentsFragment(): Boolean {
        if (isErrorScreen) navigator().popFragments(3) else navigator().popFragments(2)
        return true
    }

    override fun handleBackPress(): Boolean {
        if (isErrorScreen) navigator().popFragments(2) else  navigator().popFragment()
        return true
    }

    /**
     * resDrawable is a drawable resource id used as the dialog image; the only button turns
     * self-employment off, dismisses the dialog and pops toward the root payments screen.
     */
    fun makeSelfEmployedDialog(resDrawable: Int) {
        val dialog = CustomDialogCreator.makeDialog(
            requireContext(),
            title = requireContext().getString(R.string.self_employed_dialog_title),
            message = requireContext().getString(R.string.self_employed_dialog_message),

            image = ContextCompat.getDrawable(requireContext(), resDrawable),

            positiveButton = CustomDialogCreator.ButtonData(
                text = requireContext().getString(R.string.self_employed_dialog_confirm),
                onClick = { dialog ->
                    profileViewModel.changeSelfEmployment(false)
                    dialog.dismiss()
                    backFotRootPaymentsFragment()
                }
            ),

        )
        dialog.show()
    }

    companion object {
        /**
         * Length in milliseconds of each title fade.
         */
        const val TEXT_ANIMATION_DURATION = 2500L
    }
}
