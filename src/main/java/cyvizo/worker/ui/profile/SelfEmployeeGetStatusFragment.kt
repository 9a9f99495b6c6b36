/*
 * Explains how to obtain self-employed status. Links open web pages in BaseLegalFragment, and a
 * button opens the tax app's store page. The header joins two string resources with a space,
 * colors each part separately and applies one bold font across the whole text. Tapping the header
 * pops this screen and pushes CheckSelfEmployeeStatusFragment.
 */
package cyvizo.worker.ui.profile

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import cyvizo.worker.R
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.databinding.FragmentGetSelfEmployeeStatusBinding
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.legal.BaseLegalFragment
import cyvizo.worker.ui.view.CustomTypefaceSpan
import cyvizo.worker.utils.extensions.setSingleClickListener

class SelfEmployeeGetStatusFragment : BaseFragment(contentLayoutId = R.layout.fragment_get_self_employee_status) {

    private lateinit var binding: FragmentGetSelfEmployeeStatusBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentGetSelfEmployeeStatusBinding.bind(view)

        binding.deleteReceiptHeader.setBackClickListener {
            navigator().popFragment()
        }
        // The text link and the connect button push the same page, built from the same URL.
        binding.txtAboutSber.setSingleClickListener {
            navigator().pushFragment(
                BaseLegalFragment.newInstance(
                    UrlProvider.sberUrl
                )
            )
        }
        binding.btnConnectSber.setSingleClickListener {
            navigator().pushFragment(
                BaseLegalFragment.newInstance(
                    UrlProvider.sberUrl
                )
            )
        }
        binding.txtAboutSelfEmployeeFns.setSingleClickListener {
            navigator().pushFragment(
                BaseLegalFragment.newInstance(
                    UrlProvider.detailsInstructionForSelfEmployeeStatus
                )
            )
        }
        binding.btnDownloadFnsApp.setSingleClickListener {
            openGooglePlayTaxPayment()
        }
        // Inside with, this is the first title string, so its length marks where the first color
        // span ends.
        with(getString(R.string.self_employee__status_header_title_1)) {
            val completeString = "$this ${getString(R.string.self_employee__status_header_title_2)}"
            val span = SpannableString(completeString)

            var start = 0
            var end = this.length
            span.setSpan(
                ForegroundColorSpan(getContextCompatColor(R.color.white)),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Adding 1 skips the joining space; for example, titles of 3 and 6 characters give a
            // white span over 0..3 and a blue span over 4..10 in a string of length 10.
            start = end + 1
            end = start + getString(R.string.self_employee__status_header_title_2).length
            span.setSpan(
                ForegroundColorSpan(
                    getContextCompatColor(R.color.main_blue_color)
                ),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            val font = ResourcesCompat.getFont(requireContext(), R.font.myriad_pro_bold)!!
            // The font span covers the whole string, including the space, and is set after both
            // color spans.
            span.setSpan(CustomTypefaceSpan("", font), 0, span.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.txtDescription.text = span

            // Pops this screen before pushing the check screen, so the check screen takes this
            // screen's place instead of stacking above it.
            binding.txtDescription.setSingleClickListener {
                navigator().popFragment()
                navigator().pushFragment(CheckSelfEmployeeStatusFragment())
            }
        }
    }

    /**
     * Tries the store app's market scheme first; if no activity handles it,
     * ActivityNotFoundException is caught and the same app is opened through the web link instead.
     */
    private fun openGooglePlayTaxPayment() {
        val context = requireActivity()
        try {
            context
                .startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "market://details?id=${UrlProvider.googlePlayPackageOfTheTaxApplication}".toUri()
                    )
                )
        } catch (e: ActivityNotFoundException) {
            context
                .startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        UrlProvider.googlePlayLinkToTaxApplication.toUri()
                    )
                )
        }
    }
}
