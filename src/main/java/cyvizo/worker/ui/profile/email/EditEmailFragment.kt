/*
 * Lets the user edit their profile email and save it through the activity-scoped ProfileViewModel.
 * Every text change revalidates the input and rebinds the save button. A click disables the input,
 * shows a saving animation and calls updateEmail. The updateEmailEmitter observer then either
 * confirms and pops the screen, or restores the input and shows an error.
 */
package cyvizo.worker.ui.profile.email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer

import kotlin.LazyThreadSafetyMode

import cyvizo.worker.R
import cyvizo.worker.UserDataHolder
import cyvizo.worker.databinding.FragmentProfileEmailBinding
import cyvizo.worker.domain.models.profile.UserProfileModel
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.utils.extensions.disable
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.viewmodel.profile.ProfileViewModel


import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class EditEmailFragment : BaseFragment(R.layout.fragment_profile_email) {

    private lateinit var binding: FragmentProfileEmailBinding

    private val profileViewModel by activityViewModel<ProfileViewModel>()
    private val userDataHolder by inject<UserDataHolder>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Read once, when the fragment is constructed, which forces the lazy injection at that point;
     * later changes to the holder's profile are not seen here.
     */
    private val userProfile: UserProfileModel? = userDataHolder.userProfile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentProfileEmailBinding.bind(view)

        binding.toolbar.setBackClickListener {
            navigator().popFragment()
        }

        with(binding.edtProfileEmail) {
            // The prefilled text is set before the watcher is attached, so onDataChanged does not
            // run for it and the button keeps its prior state until the first edit.
            setText(userProfile?.email)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    onDataChanged()
                }
            })
        }

        // The animation is hidden on every emission, including null. Only a Success carrying true
        // counts as saved. A false Success or any other outcome re-enables the field and
        // revalidates it, which brings the button back.
        profileViewModel.updateEmailEmitter.observe(viewLifecycleOwner, Observer { data: Outcome<Boolean>? ->
            binding.savingAnimationView.hide()
            if (data != null) {
                if (data is Outcome.Success && data.data) {
                    Toast.makeText(requireContext(), "Почта успешно обновлена", Toast.LENGTH_SHORT).show()
                    navigator().popFragment()
                } else {
                    binding.edtProfileEmail.isEnabled = true
                    onDataChanged()
                    Toast.makeText(requireContext(), "Произошла ошибка", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun onDataChanged() {
        val email = binding.edtProfileEmail.text.toString().trim()
        binding.edtProfileEmail.setError(null)
        val isInvalid = if (!email.isBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // если он идентичный старому
            email == userProfile?.email
        } else {
            true
        }

        binding.btnSaveProfile.isEnabled = !isInvalid

        // Each call replaces the listener, so a click uses the email and verdict from the latest
        // text change.
        binding.btnSaveProfile.setSingleClickListener {
            if (isInvalid) {
                binding.edtProfileEmail.setError("Неверный e-mail")
            } else {
                binding.btnSaveProfile.disable()
                binding.savingAnimationView.show()
                binding.edtProfileEmail.disable()
                profileViewModel.updateEmail(email)
            }

        }
    }
}
