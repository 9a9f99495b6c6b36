/*
 * Shows a bottom sheet that explains a document error with an optional emoji, title and tappable
 * content, and lets the user either close it or ask to load a new document. Callers build it
 * through DocumentBuilder, which fills an arguments Bundle that the fragment reads when its view
 * is inflated. Tapping load posts a fragment result on the activity's fragment manager under
 * KEY_RESULT_DOC_ERROR_ADVICE with KEY_BUNDLE_LOAD_NEW_DOC set to true, then dismisses; closing
 * only dismisses.
 */
package cyvizo.worker.ui.profile.documents

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cyvizo.worker.ui.base.BaseBottomSheetFragment
import cyvizo.worker.R
import cyvizo.worker.databinding.DialogBottomDocErrorAdviceBinding
import cyvizo.worker.utils.extensions.setSingleClickListener

class DocErrorAdviceBottomDialogFragment : BaseBottomSheetFragment() {

    private lateinit var binding: DialogBottomDocErrorAdviceBinding

    private fun loadArgs() {
        arguments?.let {
            // Content may be stored either as a plain string or as a styled CharSequence
            val content = it.getString(KEY_CONTENT) ?: it.getCharSequence(KEY_CONTENT)
            // A missing key leaves the layout's default text in place, and the same holds for
            // title and emoji below.
            content?.let {
                binding.contentText.text = content
                // LinkMovementMethod makes clickable spans in the content respond to taps, and the
                // transparent highlight hides the tint on a pressed link.
                binding.contentText.movementMethod = LinkMovementMethod.getInstance()
                binding.contentText.highlightColor = Color.TRANSPARENT
            }
            val title = it.getString(KEY_TITLE)
            title?.let { binding.titleText.text = title }
            val emoji = it.getString(KEY_EMOJI)
            emoji?.let { binding.emoji.text = emoji }
        }
    }

    class DocumentBuilder {
        private val args = Bundle()
        /**
         * The fragment is created up front and holds the same Bundle as its arguments, so setter
         * calls made after construction still reach it if they run before the view is created.
         */
        private val builder = DocErrorAdviceBottomDialogFragment().apply { arguments = args }
        fun dismiss() = builder.dismissAllowingStateLoss()

        fun show(fm: FragmentManager, tag: String? = null) {
            builder.show(fm, tag)
        }

        fun setContent(content: SpannableString): DocumentBuilder {
            args.putCharSequence(KEY_CONTENT, content)
            return this
        }

        fun setTitle(title: String): DocumentBuilder {
            args.putString(KEY_TITLE, title)
            return this
        }

        fun setEmoji(emoji: String): DocumentBuilder {
            args.putString(KEY_EMOJI, emoji)
            return this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BlancoCheckBottomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomDocErrorAdviceBinding.inflate(inflater, container, false)

        // loadArgs writes into binding, so it has to run after inflation.
        loadArgs()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setSingleClickListener(fun(v: View) {
            this.onCloseClick(v)
        })
        binding.btnLoad.setSingleClickListener(fun(v: View) {
            this.onLoadClick(v)
        })
    }

    fun onLoadClick(view: View) {
        activity?.supportFragmentManager?.setFragmentResult(
            KEY_RESULT_DOC_ERROR_ADVICE,
            bundleOf(KEY_BUNDLE_LOAD_NEW_DOC to true)
        )
        // Dismissing with state loss allowed lets the sheet close even after the host's state has
        // been saved.
        dismissAllowingStateLoss()
    }

    fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    companion object {
        const val KEY_RESULT_DOC_ERROR_ADVICE = "KEY_RESULT_DOC_ERROR_ADVICE"
        const val KEY_BUNDLE_LOAD_NEW_DOC = "KEY_BUNDLE_LOAD_NEW_DOC"
        private const val KEY_CONTENT = "KEY_CONTENT"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_EMOJI = "KEY_EMOJI"
    }

}
