/*
 * A document-status banner whose content is driven entirely by its state property. Each assignment
 * clears the missing-document rows, then either hides the banner or sets the title and message.
 * For missing documents it also inflates one row per name. The title and message setters write
 * straight into the bound text views.
 */
package cyvizo.worker.ui.view.schedule

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewScheduleBannerBinding
import cyvizo.worker.databinding.ViewSingleDocumentInScheduleBinding
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.show

class ViewScheduleBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These are the three states the banner can show. Only MissedDocs carries data: the names of
     * the documents listed in the banner.
     */
    sealed class State {
        object DocsApproved : State()
        data class MissedDocs(val docs: List<String>) : State()
        object DocsCheck : State()
    }

    private val binding = ViewScheduleBannerBinding.inflate(context.layoutInflater(), this, true)

    /**
     * The initializer writes the backing field directly and does not run this setter. The banner's
     * visibility stays as the layout defines it until state is first assigned.
     */
    var state: State = State.DocsApproved
        set(value) {
            // Clearing first means assigning MissedDocs twice replaces the rows instead of
            // stacking them. Other states are left with an empty list.
            binding.fBMissedDocuments.removeAllViews()
            when (value) {
                // Only the container is hidden, so the title and message keep their previous text.
                State.DocsApproved -> {
                    binding.bannerRootContainer.hide()
                }

                State.DocsCheck -> {
                    titleText = context.getString(R.string.schedule_banner_docs_in_check_title)
                    messageText = context.getString(R.string.schedule_banner_docs_in_check_text)

                    binding.icInfo.hide()
                    binding.bannerRootContainer.show()
                }

                is State.MissedDocs -> {
                    titleText = context.getString(R.string.schedule_banner_docs_missing_title)
                    messageText = context.getString(R.string.schedule_banner_docs_missing_text)

                    // Each name, duplicates included, adds its own row. An empty list adds no
                    // rows, yet the banner is still shown.
                    value.docs.forEach { docName ->
                        ViewSingleDocumentInScheduleBinding.inflate(context.layoutInflater())
                            .also { it.txtDocNameView.text = docName }
                            .let { it.root }
                            .also(binding.fBMissedDocuments::addView)
                    }

                    binding.icInfo.show()
                    binding.bannerRootContainer.show()
                }
            }

            // The field is stored only after the views have been updated.
            field = value
        }

    private var titleText: String = ""
        set(value) {
            binding.txtBannerTitle.text = value
            field = value
        }

    private var messageText: String = ""
        set(value) {
            binding.txtBannerMessage.text = value
            field = value
        }
}
