/*
 * Provides a toolbar view with a back image, a title shown as either a logo or text, a right-hand
 * text action and a background colour. The init block reads XML attributes and routes them through
 * the same property setters that callers use later, so each setter is where the view state
 * changes. Each property keeps its value in a private backing variable declared before init, which
 * is why the setters can run from init safely. The click helpers pass the toolbar itself, not the
 * inner view, to the caller's listener.
 */
package cyvizo.worker.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewToolbarBinding
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show

class AppToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class TitleType {
        LOGO, TEXT
    }

    /**
     * Declared before init so that the setters called from init find the inflated views.
     */
    private val binding = ViewToolbarBinding.inflate(context.layoutInflater(), this, true)

    private var imageBackId: Int? = null
    private var titleValue: Pair<TitleType, String>? = null
    private var rightActionTextValue: String? = null

    @ColorRes
    private var backgroundRes: Int = R.color.app_background

    init {
        attrs?.run {
            val ar = context.theme.obtainStyledAttributes(
                attrs, R.styleable.AppToolbar, 0, 0
            )

            val titleText = ar.getString(2).orEmpty()
            val rightAction = ar.getString(1).orEmpty()
            val index = ar.getInteger(3, -1)
            // Title type comes from the integer at index 3 when it is a valid enum ordinal; for
            // example, 0 gives LOGO. Otherwise it is TEXT if text is present and null if not: -1
            // with "Jobs" gives TEXT, and -1 with "" gives null.
            val titleType: TitleType? = when {
                index in TitleType.values().indices -> TitleType.values()[index]
                titleText.isEmpty() -> null
                else -> TitleType.TEXT
            }
            title = titleType?.let {
                Pair(titleType, titleText)
            }
            imageBack = ar.getResourceId(0, R.drawable.ic_left_arrow)
            ar.recycle()
            // A missing attribute becomes "", so this setter runs and shows the action with empty
            // text. Without attrs this block is skipped, and the action keeps its layout
            // visibility.
            rightActionText = rightAction
            binding.llMain.setBackgroundColor(context.getColor(backgroundRes))
        }
    }

    var background: Int
        get() = backgroundRes
        set(value) {
            // Compares resource ids, so setting the same id again does not resolve the colour a
            // second time.
            if (backgroundRes != value) {
                backgroundRes = value
                binding.llMain.setBackgroundColor(context.getColor(backgroundRes))
            }
        }

    var imageBack: Int?
        get() = imageBackId
        set(value) {
            if (value == null) {
                // INVISIBLE rather than GONE keeps the space the image takes in the layout.
                binding.imgBack.visibility = View.INVISIBLE
            } else {
                binding.imgBack.setImageResource(value)
                binding.imgBack.show()
            }

            imageBackId = value
        }

    var title: Pair<TitleType, String>?
        get() = titleValue
        set(value) {
            // Both title views are hidden first, so at most one of them is visible after any
            // assignment, and none when the value is null.
            binding.txtTitle.hide()
            binding.imgLogoBg.hide()

            when (value?.first) {
                TitleType.LOGO -> {
                    binding.imgLogoBg.show()
                }

                TitleType.TEXT -> {
                    binding.txtTitle.text = value.second ?: ""
                    binding.txtTitle.show()
                }

                null -> {}
            }

            titleValue = value
        }

    var rightActionText: String?
        get() = rightActionTextValue
        set(value) {
            // Only a change updates the view. Null hides the action with GONE, and any string,
            // empty included, shows it.
            if (rightActionTextValue != value) {
                rightActionTextValue = value
                binding.txtRightAction.visibility = if (value != null) View.VISIBLE else View.GONE
                binding.txtRightAction.text = value
            }
        }

    /**
     * Replaces any earlier listener on the back image. A null clickAction still installs a wrapper
     * that does nothing.
     */
    fun setBackClickListener(clickAction: OnClickListener?) = with(binding.imgBack) {
        this.setSingleClickListener {
            clickAction?.onClick(this@AppToolbar)
        }
    }

    fun setRightActionClickListener(clickAction: OnClickListener?) = with(binding.txtRightAction) {
        setSingleClickListener {
            clickAction?.onClick(this@AppToolbar)
        }
    }
}
