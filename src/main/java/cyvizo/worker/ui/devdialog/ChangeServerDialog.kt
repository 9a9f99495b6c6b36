/*
 * Bottom-sheet developer dialog for picking the backend server and, for the custom type, typing
 * its URL. The choice and the text are held in local variables while the sheet is open. They are
 * written to preferences only when Save is tapped. Save then relaunches the launcher activity in a
 * fresh task and ends the current process.
 */
package cyvizo.worker.ui.devdialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.data.core.network.client.ServerType
import cyvizo.worker.databinding.DialogChangeServerBinding
import cyvizo.worker.utils.BottomSheetUtils
import cyvizo.worker.utils.extensions.setSingleClickListener
import org.koin.android.ext.android.inject

class ChangeServerDialog : BottomSheetDialogFragment(R.layout.dialog_change_server) {

    lateinit var binding: DialogChangeServerBinding

    private val preferences by inject<AppPreferences>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate, before onCreateDialog builds the dialog, so the theme
        // is in place when the sheet is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Full height is set only once the sheet is shown, when its views exist.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            BottomSheetUtils.setupFullHeight(WeakReference(requireActivity()), bottomSheetDialog)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogChangeServerBinding.bind(view)

        // These are working copies. Preferences stay unchanged until Save, so closing the sheet
        // discards any edits.
        var tmpCustomUrl = preferences.customUrl
        var selected = preferences.serverType

        // For any non-custom type the field starts empty, even if a custom URL is stored.
        if (selected == ServerType.CUSTOM) {
            binding.edtServer.setText(tmpCustomUrl)
        }

        val adapter = ChangeServerAdapter(selected) {
            selected = it
            // The URL field is editable only while the custom type is selected.
            binding.edtServer.isEnabled = selected == ServerType.CUSTOM
        }
        binding.rvServer.layoutManager = LinearLayoutManager(requireContext())
        binding.rvServer.adapter = adapter

        adapter.submitList(ServerType.entries)

        binding.edtServer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The latest text is kept whatever type is selected. Save stores it as customUrl
                // even when another server is chosen.
                tmpCustomUrl = binding.edtServer.text.toString()
            }
        })

        binding.btnSave.setSingleClickListener {
            preferences.customUrl = tmpCustomUrl
            preferences.serverType = selected

            // Restart the app so the new server settings take effect
            val intent = requireContext().packageManager.getLaunchIntentForPackage(requireContext().packageName)
            // makeRestartActivityTask clears the existing task and starts the launcher activity as
            // its new root.
            val mainIntent = Intent.makeRestartActivityTask(intent!!.component)
            requireContext().startActivity(mainIntent)
            // Exiting ends the process, so nothing built in memory for the old server survives
            // into the restarted app.
            Runtime.getRuntime().exit(0)
        }

        binding.imgClose.setOnClickListener {
            // Closing leaves the stored server settings untouched.
            dismiss()
        }
    }
}
