/*
 * Lists support contacts on one screen. Each button either opens a link in an external app through
 * an ACTION_VIEW intent or starts a call. onCreateView inflates the binding itself, so the binding
 * is ready when onViewCreated wires the click handlers. The header's back button and the system
 * back press share handleBackPress, so any way of leaving posts the "show_keyboard" result under
 * SUPPORT_FRAGMENT_RESULT_KEY before popping.
 */
package cyvizo.worker.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import cyvizo.worker.R
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.databinding.FragmentAboutAppSupportBinding
import cyvizo.worker.ui.base.BaseFragment

class SupportFragment : BaseFragment(R.layout.fragment_about_app_support) {

    private lateinit var binding: FragmentAboutAppSupportBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated here rather than bound in onViewCreated, so the binding already exists when the
        // listeners below are attached.
        binding = FragmentAboutAppSupportBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.accountHeader.setBackClickListener(::onBackClicked)
        binding.callSupport.setSingleClickListener(::callCallCenter)
        binding.supportChat.setSingleClickListener(::openTelegramBot)
        binding.supportVk.setSingleClickListener(::openSupportVk)
        binding.supportTelegram.setSingleClickListener(::openSupportTelegram)
        binding.supportOk.setSingleClickListener(::openOkGroup)
    }

    private fun openOkGroup(view: View) {
        openSocial("https://ok.ru/group/00000000000000")
    }

    private fun callCallCenter(view: View) {
        callToTheCallCenter()
    }

    private fun openSupportVk(view: View) {
        openSocial(UrlProvider.supportVKLink)
    }

    private fun openSupportTelegram(view: View) {
        openSocial(UrlProvider.supportTelegramLink)
    }

    private fun openTelegramBot(view: View) {
        openSocial(UrlProvider.telegramBotUrl)
    }

    private fun onBackClicked(view: View) {
        handleBackPress()
    }

    private fun openSocial(url: String) {
        // Launched from the host activity. If no installed app can handle the URI, startActivity
        // throws ActivityNotFoundException, and nothing here catches it.
        requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun handleBackPress(): Boolean {
        // Send result asking to show the keyboard
        val result = bundleOf("show_keyboard" to true)
        // Posted on the parent manager, where a listener registered for this key receives it. A
        // later result under the same key replaces one that has not been delivered yet.
        parentFragmentManager.setFragmentResult(SUPPORT_FRAGMENT_RESULT_KEY, result)

        // Navigate back
        navigator().popFragment()
        // Returning true reports the back press as handled.
        return true
    }

    companion object {
        const val SUPPORT_FRAGMENT_RESULT_KEY = "SUPPORT_FRAGMENT_RESULT_KEY"
    }
}
