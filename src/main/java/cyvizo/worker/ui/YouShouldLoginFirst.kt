/*
 * Shows a placeholder screen asking the user to log in, with title, description and emoji chosen
 * by the StubLoginType passed in the arguments. newInstance stores the type's ordinal under
 * "type", and onViewCreated reads it back through requireArguments, so the fragment must be
 * created with newInstance. The login button hands off to the host activity, which must be a
 * HomeActivity.
 */
package cyvizo.worker.ui

import android.os.Bundle
import android.view.View
import androidx.emoji.text.EmojiCompat
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentYouShouldLoginFirstBinding
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.utils.extensions.setSingleClickListener

class YouShouldLoginFirst : BaseFragment(R.layout.fragment_you_should_login_first) {

    enum class StubLoginType {
        FAV, // избранное
        CHAT, // список чатов
        SCHEDULE, // расписание
        PROFILE, // профиль
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: FragmentYouShouldLoginFirstBinding = FragmentYouShouldLoginFirstBinding.bind(view)
        val yourType: StubLoginType = getType(requireArguments())

        // The cast needs the host to be HomeActivity; any other host throws ClassCastException on
        // click.
        binding.btnLogin.setSingleClickListener {
            // Открываем экран авторизации
            (requireActivity() as HomeActivity).redirectToLogin()
        }

        // Each branch sets the title and description, and sets the emoji either from a string
        // resource id or by running an escape sequence through EmojiCompat.
        when(yourType) {
            StubLoginType.FAV -> {
                binding.txtYouShouldLoginTitle.text = "Избранное"
                binding.txtYouShouldLoginDescription.text = "Авторизуйтесь, чтобы добавлять в избранное подработки. Так проще делать выбор."
                // emoji string resource
                binding.txtYouShouldLoginEmoji.setText(2131951870)
            }

            StubLoginType.CHAT -> {
                binding.txtYouShouldLoginTitle.text = "Список чатов"
                binding.txtYouShouldLoginDescription.text = "Авторизуйтесь, чтобы общаться с заказчиками в чатах. Быстро и удобно. Никаких посредников."
                // EmojiCompat.get() throws if EmojiCompat was never initialized, and the catch
                // keeps the screen usable.
                try {
                    binding.txtYouShouldLoginEmoji.text = EmojiCompat.get().process("\u2709\uFE0F")
                } catch (e: Throwable) {
                    // a failed emoji lookup leaves the text unchanged
                }
            }

            StubLoginType.SCHEDULE -> {
                binding.txtYouShouldLoginTitle.text = "Расписание"
                binding.txtYouShouldLoginDescription.text = "Авторизуйтесь, чтобы составить свой график подработок. Планируйте сами. Будьте независимы в вопросах дохода."
                // emoji string resource
                binding.txtYouShouldLoginEmoji.setText(2131951874)
            }

            StubLoginType.PROFILE -> {
                binding.txtYouShouldLoginTitle.text = "Профиль"
                // Both assignments share this try, so when processing fails the resource emoji is
                // skipped too, while the title set above stays.
                try {
                    binding.txtYouShouldLoginDescription.text = "Авторизуйтесь, чтобы видеть историю своих подработок и оплат. Все ходы записаны " + EmojiCompat.get().process("\uD83D\uDE42")
                    // emoji string resource
                    binding.txtYouShouldLoginEmoji.setText(2131951885)
                } catch (e: Throwable) {
                    // a failed emoji lookup leaves the texts unchanged
                }
            }
        }
    }

    companion object {
        /**
         * A missing "type" key reads as 0 and yields FAV, and an out-of-range int throws.
         */
        private fun getType(arguments: Bundle): StubLoginType {
            return StubLoginType.values()[arguments.getInt("type")]
        }

        /**
         * The enum travels as a single int ordinal, and getType reverses it with
         * values()[ordinal].
         */
        fun newInstance(stubLoginType: StubLoginType): YouShouldLoginFirst {
            val args = Bundle().apply {
                putInt("type", stubLoginType.ordinal)
            }

            val fragment = YouShouldLoginFirst()
            fragment.arguments = args
            return fragment
        }
    }
}
