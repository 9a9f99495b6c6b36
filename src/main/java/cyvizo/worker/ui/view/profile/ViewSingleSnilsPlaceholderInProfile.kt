/*
 * Shows the SNILS entry on the profile, reusing the document placeholder layout. It starts with
 * the plain SNILS title. setSnils switches it to the filled look: it puts the masked number into
 * the title and recolours the card, plus icon and text in green. Clicks on btnDocument reach the
 * caller with this view as the source.
 */
package cyvizo.worker.ui.view.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import cyvizo.worker.R
import cyvizo.worker.databinding.ViewSingleDocumentPlaceholderInProfileBinding
import cyvizo.worker.utils.extensions.getColor
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.setTint
import cyvizo.worker.utils.extensions.snilsWithMask

class ViewSingleSnilsPlaceholderInProfile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        ViewSingleDocumentPlaceholderInProfileBinding.inflate(context.layoutInflater(), this, true)

    init {
        binding.txtDocName.text = context.getString(R.string.profile_snils_title)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        binding.btnDocument.setSingleClickListener {
            l?.onClick(this)
        }
    }

    /**
     * Nothing in this class switches back, so the green styling stays for the life of the view.
     */
    fun setSnils(snils: String) {
        binding.txtDocName.text =
            context.getString(R.string.profile_snils_title_snils, snils.snilsWithMask())
        binding.btnDocument.setCardBackgroundColor(this.getColor(R.color.greenECF))
        binding.imgAddDocPlus.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.ic_plus_14
            )
        )
        binding.imgAddDocPlus.setTint(R.color.green5A8)
        binding.txtDocName.setTextColor(this.getColor(R.color.green3D8))
    }
}
