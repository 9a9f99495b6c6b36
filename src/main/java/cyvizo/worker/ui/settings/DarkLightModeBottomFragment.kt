/*
 * Bottom sheet where the user picks automatic, dark or light display mode. It reports the pick
 * through a callback when it is dismissed. onViewCreated wires the three cards and radio buttons
 * and preselects the mode stored in AppPreferences. Each radio's listener records the selection in
 * pickedMode, which onDismiss compares against the stored mode.
 */
package cyvizo.worker.ui.settings

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.databinding.DialogFragmentDarkLightModeBinding
import cyvizo.worker.utils.extensions.setSingleClickListener
import org.koin.android.ext.android.inject

class DarkLightModeBottomFragment : BottomSheetDialogFragment() {

    /**
     * Set by the host; it is called with the new mode only when the pick differs from the stored
     * one.
     */
    var callback: ((AppPreferences.DayNightMode) -> Unit)? = null

    private lateinit var binding: DialogFragmentDarkLightModeBinding
    /**
     * Null until a radio becomes checked; the preselection in onViewCreated normally sets it to
     * the stored mode.
     */
    private var pickedMode: AppPreferences.DayNightMode? = null
    private val preferences: AppPreferences by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container's background is changed once the dialog is shown.
        dialog.setOnShowListener {
            setupBottomSheet(it)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_fragment_dark_light_mode, container, false)
        binding = DialogFragmentDarkLightModeBinding.bind(view)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        val mode = pickedMode
        // Skips the callback when nothing was picked or the pick equals the stored mode. For
        // example, with NIGHT stored, tapping the light card makes pickedMode DAY, and DAY !=
        // NIGHT, so callback(DAY) runs.
        if (mode != null && mode != preferences.getDayNightMode()) {
            callback?.invoke(mode)
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Tapping a card only checks its radio; that radio's listener does the rest.
            cardSelectAuto.setSingleClickListener {
                radioSelectAuto.isChecked = true
            }
            // The radios uncheck each other by hand; unchecking fires these listeners with
            // isChecked false, which do nothing, so there is no loop.
            radioSelectAuto.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    radioSelectDark.isChecked = false
                    radioSelectLight.isChecked = false
                    pickedMode = AppPreferences.DayNightMode.AUTO
                }
            }

            cardSelectDark.setSingleClickListener {
                radioSelectDark.isChecked = true
            }
            radioSelectDark.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    radioSelectAuto.isChecked = false
                    radioSelectLight.isChecked = false
                    pickedMode = AppPreferences.DayNightMode.NIGHT
                }
            }

            cardSelectLight.setSingleClickListener {
                radioSelectLight.isChecked = true
            }
            radioSelectLight.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    radioSelectDark.isChecked = false
                    radioSelectAuto.isChecked = false
                    pickedMode = AppPreferences.DayNightMode.DAY
                }
            }
        }

        // Runs after the listeners are attached, so checking the stored radio also sets pickedMode
        // to the stored mode, which onDismiss treats as no change.
        when(preferences.getDayNightMode()) {
            AppPreferences.DayNightMode.AUTO -> binding.radioSelectAuto.isChecked = true
            AppPreferences.DayNightMode.DAY -> binding.radioSelectLight.isChecked = true
            AppPreferences.DayNightMode.NIGHT -> binding.radioSelectDark.isChecked = true
        }
    }

    // Makes the sheet container transparent so the layout's own background shows through.
    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
    }
}
