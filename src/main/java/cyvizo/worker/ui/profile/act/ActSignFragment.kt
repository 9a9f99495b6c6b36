/*
 * Shows a transaction's act as a PDF, lets the user sign it, download it or open a page for
 * reporting a mistake in it. onViewCreated reads the TransactionModel from the arguments, then
 * asks the activity-scoped ProfileTransactionsViewModel for the PDF file and renders what
 * padFileEmitter returns. Signing goes through signAct and signActEmitter, which replaces the
 * local model, refreshes the visibility rules in setUiState and closes the screen. Downloading
 * checks the storage permission first and, when it is granted, queues a DownloadManager request
 * that carries the current auth token.
 */
package cyvizo.worker.ui.profile.act

import android.Manifest
import android.animation.ObjectAnimator
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import java.io.File
import cyvizo.worker.R
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.data.core.network.protection.ICredentialsProvider
import cyvizo.worker.databinding.FragmentActSignViewBinding
import cyvizo.worker.domain.models.common.ReceiptStatus
import cyvizo.worker.domain.models.transactions.TransactionModel
import cyvizo.worker.ui.base.BaseDialogFragment
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.legal.BaseLegalFragment
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.enable
import cyvizo.worker.utils.extensions.disable
import cyvizo.worker.viewmodel.profile.ProfileTransactionsViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions callbacks so that a granted storage permission can resume a download
 * requested before the grant.
 */
class ActSignFragment :
    BaseDialogFragment(R.layout.fragment_act_sign_view),
    EasyPermissions.PermissionCallbacks {
    companion object {
        private const val KEY = "KEY"

        /**
         * The bundle built here must be passed as arguments, because onViewCreated throws when the
         * model cannot be read back under KEY.
         */
        fun getArgs(model: TransactionModel): Bundle = bundleOf(KEY to model)

        private fun Bundle.fromArguments(): TransactionModel? = getParcelableModel(KEY, TransactionModel::class.java)
    }

    private val viewModel by activityViewModel<ProfileTransactionsViewModel>()
    private val credentialsProvider by inject<ICredentialsProvider>()

    private lateinit var binding: FragmentActSignViewBinding
    private lateinit var model: TransactionModel

    /**
     * Kept so that a new arrow animation can cancel one still running.
     */
    private var currentAnimator: ObjectAnimator? = null

    /**
     * Starts from the arrow's current rotation, not a fixed angle, so reversing halfway turns back
     * smoothly from wherever it is. The duration copies the expandable layout's duration, so the
     * arrow and the panel finish together.
     */
    private fun animateArrow(toExpand: Boolean) {
        currentAnimator?.cancel()
        currentAnimator =
            ObjectAnimator
                .ofFloat(
                    binding.imgExpandableMistake,
                    View.ROTATION,
                    binding.imgExpandableMistake.rotation,
                    if (toExpand) 180f else 0f,
                ).apply { duration = binding.expandableAvailableDates.duration.toLong() }
        currentAnimator?.start()
    }

    private fun download() {
        // With no PDF path on the model nothing is queued and no snackbar appears.
        val actPdf = model.actPdf ?: return
        val downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The endpoint call receives true when the path has no slash and false when it has one,
        // and the path is appended to whatever prefix it returns.
        val url =
            UrlProvider.getTestServerEndpoint(
                !actPdf.contains(
                    "/",
                    ignoreCase = false,
                ),
            ) + actPdf
        val request =
            DownloadManager.Request(Uri.parse(url)).apply {
                // The download runs outside the app's own HTTP client, so the token is added here
                // by hand.
                addRequestHeader("Authorization", credentialsProvider.token)
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "акт_" + (model.id ?: System.currentTimeMillis().toString()) + ".pdf",
                )
                setTitle("Загрузка акта")
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }
        downloadManager.enqueue(request)
        Snackbar.make(
            binding.btnDownloadPdfAct,
            "Загрузка началась",
            Snackbar.LENGTH_SHORT,
        ).show()
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, and the download button and grant callback both
     * depend on this result.
     */
    private fun hasPermissionsForDownloading(): Boolean {
        val result = EasyPermissions.hasPermissions(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return result
    }

    private fun requestPermissionsForDownloading() {
        EasyPermissions.requestPermissions(
            this,
            "Разрешите приложению доступ к менеджеру загрузки, чтобы скачать акт",
            12000,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
    }

    /**
     * Must run again whenever model changes, as after a successful sign. Only NEED_ACT shows the
     * header, the must-sign block and the sign button; every other status hides them and reuses
     * approve_act as the subheader.
     */
    private fun setUiState() {
        if (model.receiptStatus == ReceiptStatus.NEED_ACT) {
            binding.txtActHeader.show()
            binding.txtActHeader.setText(R.string.approve_act)
            binding.llDelayedSubHeader.setText(R.string.approve_act_after_work)
            binding.llActShouldSignContainer.show()
            binding.btnSignAct.show()
        } else {
            binding.txtActHeader.hide()
            binding.llDelayedSubHeader.setText(R.string.approve_act)
            binding.llActShouldSignContainer.hide()
            binding.btnSignAct.hide()
        }
    }

    override fun onPermissionsDenied(
        requestCode: Int,
        perms: List<String>,
    ) {
    }

    override fun onPermissionsGranted(
        requestCode: Int,
        perms: List<String>,
    ) {
        // Checks again before downloading, because this callback can report only part of the
        // requested permissions.
        if (hasPermissionsForDownloading()) {
            download()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentActSignViewBinding.bind(view)
        // Fails fast if the fragment was created without getArgs.
        model = requireArguments().fromArguments() ?: throw Exception("ActSignFragment model is null")

        viewModel.padFileEmitter.observe(viewLifecycleOwner) { outcome ->
            when (outcome) {
                is Outcome.Success<*> -> {
                    // A success result is cast straight to File. Both error and load hide the
                    // spinner, so it never stays up after rendering.
                    binding.pdfView
                        .fromFile(outcome.data as File)
                        .onError {
                            binding.receiptLoadingAnimationView.hide()
                        }.onLoad {
                            binding.receiptLoadingAnimationView.hide()
                        }.load()
                }

                else -> {
                    // Any non-success outcome hides the spinner and shows the receipt error.
                    binding.receiptLoadingAnimationView.hide()
                    Snackbar
                        .make(
                            binding.btnDownloadPdfAct,
                            getString(R.string.error_get_receipt_on_backend),
                            Snackbar.LENGTH_SHORT,
                        ).show()
                }
            }
        }
        binding.imgBack.setSingleClickListener {
            navigator().popFragment()
        }
        val firstPart = getString(R.string.already_sign_act)
        val secondPart = getString(R.string.send_mistake_in_act)
        // One space joins the parts, which is why the second span starts at firstPart.length + 1.
        // With lengths 5 and 4 the text has 10 characters: white covers 0 to 5, red covers 6 to
        // 10, and the space at index 5 gets no color.
        val fullText = "$firstPart $secondPart"
        val spannable =
            SpannableString(fullText).apply {
                setSpan(
                    ForegroundColorSpan(getContextCompatColor(R.color.white)),
                    0,
                    firstPart.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                )
                setSpan(
                    ForegroundColorSpan(getContextCompatColor(R.color.maximal_red)),
                    firstPart.length + 1,
                    firstPart.length + secondPart.length + 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                )
            }
        binding.txtHasMistakeCallToCenter.text = spannable
        binding.receiptLoadingAnimationView.show()
        // The spinner is shown before the request so that the padFileEmitter observer above can
        // hide it on either outcome.
        viewModel.getPdfFile(model)

        // Rotate the arrow only when the expansion state actually changes
        var prevState = binding.expandableAvailableDates.state
        // prevState is updated for every new state, but the arrow only animates for states 1 (back
        // to 0°) and 2 (to 180°).
        binding.expandableAvailableDates.setOnExpansionUpdateListener { _, state ->
            if (state != prevState) {
                prevState = state
                when (state) {
                    1 -> {
                        animateArrow(false)
                    }

                    2 -> {
                        animateArrow(true)
                    }
                }
            }
        }
        binding.expandHeaderContainer.setSingleClickListener { binding.expandableAvailableDates.toggle() }

        setUiState()

        // On API 33 and above the download button is hidden, so the permission and download path
        // is reachable only on older versions.
        binding.btnDownloadPdfAct.visibility =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                View.GONE
            } else {
                View.VISIBLE
            }

        viewModel.signActEmitter.observe(viewLifecycleOwner) {
            binding.signAnimationView.hide()
            when (it) {
                is Outcome.Success<*> -> {
                    // Success carries the updated TransactionModel, which replaces the one from
                    // the arguments before the UI is refreshed and the screen is popped.
                    model = it.data as TransactionModel
                    setUiState()
                    navigator().popFragment()
                }
                is Outcome.Failure -> {
                    // The button is disabled on tap, so failure must enable it again to allow a
                    // retry; the sign animation is already hidden above for every outcome.
                    binding.btnSignAct.enable()
                    Snackbar.make(
                        binding.btnDownloadPdfAct,
                        getString(R.string.error_no_connection_text),
                        Snackbar.LENGTH_SHORT,
                    ).show()
                }
                else -> {}
            }
        }

        binding.btnSignAct.setSingleClickListener {
            binding.signAnimationView.show()
            // Disabling the button blocks repeat sign requests while one is in flight.
            binding.btnSignAct.disable()
            viewModel.signAct(model)
        }

        binding.btnDownloadPdfAct.setSingleClickListener {
            if (hasPermissionsForDownloading()) {
                download()
            } else {
                requestPermissionsForDownloading()
            }
        }

        binding.txtHasMistakeCallToCenter.setSingleClickListener {
            navigator().pushFragment(
                BaseLegalFragment.newInstance(UrlProvider.actMistakeError),
            )
        }
    }
}
