/*
 * Caps the width of a SwitchCompat's track at a maximum read from the view's own styled
 * attributes. Each constructor reads that maximum through init. After every normal measure pass,
 * onMeasure writes the capped value back into the superclass's private mSwitchWidth field, which
 * it finds by searching up the class hierarchy.
 */
package cyvizo.worker.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import java.lang.reflect.Field
import kotlin.math.min
import cyvizo.worker.R

class AppSwitch: SwitchCompat {

    /**
     * Maximum track width in pixels; 0 means no cap is applied.
     */
    private var maxSwitchWidth: Float = 0f

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context): super(context, null) {
        init(context, null)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AppSwitch)
        // Index 0 of the AppSwitch styleable, defaulting to 0 so that an unset attribute leaves
        // the width untouched.
        maxSwitchWidth = ta.getDimension(0, 0f)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // SwitchCompat keeps its track width private, so it is capped through reflection
        try {
            val mSwitchWidthField = getField(AppSwitch::class.java, "mSwitchWidth").apply {
                isAccessible = true
            }
            val switchWidthFromSuper = mSwitchWidthField.get(this) as Int
            val currentMaxSwitchWidth = maxSwitchWidth
            // With a super width of 120 and a cap of 90.5, min gives 90.5 and toInt stores 90; a
            // super width of 60 stays 60.
            if (currentMaxSwitchWidth != 0f) {
                val switchWidth = min(switchWidthFromSuper.toFloat(), currentMaxSwitchWidth)
                mSwitchWidthField.set(this, switchWidth.toInt())
            }
        } catch (e: Exception) {
            // A missing field or a failed cast only logs, and the width from super is kept.
            e.printStackTrace()
        }
    }

    companion object {
        // Looks the field up on the class and then on its superclasses
        private fun getField(clazz: Class<*>, fieldName: String): Field {
            return try {
                clazz.getDeclaredField(fieldName)
            } catch (e: NoSuchFieldException) {
                val superClass = clazz.superclass
                if (superClass != null) getField(superClass, fieldName) else throw e
            }
        }
    }
}
