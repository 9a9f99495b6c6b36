/*
 * Builds the about-the-app screen. It formats a fixed build timestamp into a version line, wires
 * the back button and the two legal-document cards, and in debug builds adds hidden long-press
 * tools. The release date is computed first so the version text can pick the resource with or
 * without a date. Legal documents open as PDFs in a full-screen dialog owned by this fragment's
 * child fragment manager, so the dialog is tied to this fragment.
 */
package cyvizo.worker.ui.profile

import android.os.Bundle
import android.view.View
import android.widget.Toast
import java.util.Date
import java.util.TimeZone
import timber.log.Timber
import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.data.config.RemoteConfigFieldsHolder
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.databinding.FragmentAboutAppBinding
import cyvizo.worker.domain.models.documents.DocumentPageModel
import cyvizo.worker.domain.models.legal.LegalType
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.devdialog.ChangeServerDialog
import cyvizo.worker.ui.home.jobs.reservation.FullScreenViewDialog
import cyvizo.worker.utils.BuildTypeUtils
import cyvizo.worker.utils.TimeZonedDateFormat
import cyvizo.worker.utils.extensions.copyToClipboard
import cyvizo.worker.utils.extensions.reportToFirebase
import cyvizo.worker.utils.extensions.setSingleClickListener
import org.koin.android.ext.android.inject

class AboutAppFragment : BaseFragment(contentLayoutId = R.layout.fragment_about_app) {

    private val preferences: AppPreferences by inject()

    private lateinit var binding: FragmentAboutAppBinding

    /**
     * Shows the PDF at fileUrl under the given title with the delete action hidden; the close
     * callback only dismisses the dialog.
     */
    private fun openLegal(fileUrl: String, title: String) {
        FullScreenViewDialog(
            docName = title,
            docLink = fileUrl,
            fileType = DocumentPageModel.FileType.PDF,
            hideDelete = true,
        ) {
            it.dismiss()
        }.show(childFragmentManager, "TAG_FULL_SCREEN_VIEW_DIALOG")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated from the BaseFragment layout; binding must be set
        // before any listener below touches it.
        binding = FragmentAboutAppBinding.bind(view)

        // Release timestamp of this build, in milliseconds
        val lastReleaseDate = (try {
            // Any failure while building or formatting the date is reported to Firebase and
            // logged, then yields null, so the screen still shows the version without a date.
            val date = Date("1739458333383".toLong())

            // The pattern gives the day, the full month name and the year; the source time zone is
            // passed as from.
            val formatter = TimeZonedDateFormat(
                dateFormat = "dd MMMM yyyy",
                from = TimeZone.getTimeZone("Europe/Moscow")
            )

            formatter.format(date)
        } catch (e: Exception) {
            e.reportToFirebase()
            Timber.e(e)
            null
        })?.takeUnless { it.isEmpty() }

        // A null date, including an empty formatted string that takeUnless turns into null,
        // selects the resource without a date; otherwise the version name "2.8.0" and build number
        // 216 are followed by the formatted date.
        val aboutText = if (lastReleaseDate != null) {
            getString(
                R.string.building_info_format,
                "2.8.0",
                216,
                lastReleaseDate
            )
        } else {
            getString(
                R.string.building_info_format_without_time,
                "2.8.0",
                216
            )
        }

        binding.aboutApplicationToolbar.setBackClickListener {
            navigator().popFragment()
        }

        // Both long-press tools exist only in debug builds; release builds get no long-click
        // listeners here.
        if (BuildTypeUtils.isDebugBuild()) {
            binding.txtAboutApplicationVersion.setOnLongClickListener {
                // The server-change dialog is shown on the activity's fragment manager rather than
                // this fragment's child manager.
                ChangeServerDialog().show(requireActivity().supportFragmentManager, "CSD")
                true
            }

            binding.aboutApplicationToolbar.setOnLongClickListener {
                val context = requireContext()
                val title = getString(R.string.about_app_remote_config_title)
                // The dialog message is the string form of the current remote config fields.
                val message = RemoteConfigFieldsHolder.remoteConfigFields.toString()
                // The positive button copies the stored FCM token, or a placeholder string when
                // none is stored; the negative button copies the stored device UUID with the same
                // kind of fallback; both show the same copied toast.
                CustomDialogCreator.makeDialog(
                    context = context,
                    title = title,
                    message = message,
                    positiveButton = CustomDialogCreator.ButtonData(
                        text = UiText.StringResource(resId = R.string.about_app_fcm_copy_button),
                        onClick = { dialog ->
                            val dialogContext = dialog.context
                            val fcmToken = preferences.fcmData ?: getString(R.string.about_app_fcm_token)
                            dialogContext.copyToClipboard(
                                text = fcmToken,
                                label = "fcmToken"
                            )
                            Toast.makeText(dialogContext, dialogContext.getString(R.string.token_is_copied), Toast.LENGTH_SHORT)
                                .show()
                        }
                    ),
                    negativeButton = CustomDialogCreator.ButtonData(
                        text = UiText.StringResource(resId = R.string.about_app_mind_box_uuid_copy_button),
                        onClick = { dialog ->
                            val dialogContext = dialog.context
                            val uuid = preferences.mindBoxDeviceUUID
                                ?: getString(R.string.about_app_mind_box_device_uuid)
                            dialogContext.copyToClipboard(
                                text = uuid,
                                label = "fcmToken"
                            )
                            Toast.makeText(dialogContext, dialogContext.getString(R.string.token_is_copied), Toast.LENGTH_SHORT)
                                .show()
                        }
                    )
                )
                // Returning true consumes the long press, so no regular click fires after it.
                true
            }
        }

        binding.txtAboutApplicationVersion.text = aboutText

        // Both cards use the single-click guard and open the terms URL or the privacy policy URL
        // with the localized title taken from LegalType.
        binding.llCardsUserAgreements.setSingleClickListener {
            val url = UrlProvider.tosUrl
            val title = getString(LegalType.USER_AGREEMENT.toUIName())
            openLegal(fileUrl = url, title = title)
        }

        binding.llCardsPrivacyPolicy.setSingleClickListener {
            val url = UrlProvider.privacyPolicyUrl
            val title = getString(LegalType.PRIVACY_POLICY.toUIName())
            openLegal(fileUrl = url, title = title)
        }
    }
}
