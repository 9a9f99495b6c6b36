/*
 * Shows the user's chats in a paged list and opens a chat's message screen on tap. Every fetch
 * goes through load(), which keeps at most one getChats job running. The first call, reaching the
 * end of the list, pull-to-refresh and the offline dialog's retry all call load(). Each outcome
 * from chatsEmitter clears both loading indicators, then either shows the received list and the
 * empty-state view or reports the error.
 */
package cyvizo.worker.ui.chat

import android.os.Bundle
import android.view.View
import androidx.emoji.text.EmojiCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Job
import cyvizo.worker.R
import cyvizo.worker.UserDataHolder
import cyvizo.worker.databinding.FragmentChatListBinding
import cyvizo.worker.domain.models.chat.chats.ChatPaginationModel
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.utils.EndlessRecyclerViewScrollListener
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.viewmodel.chat.ChatListViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatListFragment : BaseFragment(R.layout.fragment_chat_list) {

    private val chatsViewModel by viewModel<ChatListViewModel>()

    private lateinit var adapter: ChatListAdapter

    private lateinit var binding: FragmentChatListBinding
    private val userDataHolder by inject<UserDataHolder>()

    /**
     * Job of the last getChats request; it is null until the first load, and once it has finished
     * the next load can start.
     */
    private var job: Job? = null
    private fun load() {
        // Calls made while a request is still active are dropped, not queued.
        if (job == null || job?.isActive == false) {
            // The full-screen animation only appears when nothing is listed yet, so later pages
            // load without covering the rows already shown.
            if (adapter.itemCount == 0) {
                binding.chatsLoadingAnimationView.show()
            }
            job = chatsViewModel.getChats()
        }
    }

    override fun isRoot(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentChatListBinding.bind(view)
        // The emoji is decorative; failures of EmojiCompat are ignored
        try {
            binding.emojiChatList.setText(EmojiCompat.get().process("\u2709\uFE0F"))
        } catch (e: Throwable) {
        }
        // Both indicators are cleared for every outcome, including Progress.
        chatsViewModel.chatsEmitter.observe(viewLifecycleOwner) { outcome ->
            binding.chatsLoadingAnimationView.hide()
            binding.swipeRefreshChatList.isRefreshing = false
            when (outcome) {
                is Outcome.Success<*> -> {
                    // The received model's data replaces the whole list rather than being appended
                    // to it.
                    adapter.submitList((outcome.data as ChatPaginationModel).data)
                    // The empty-state view is hidden if either the new data or the adapter has
                    // items; for example, an empty page while the adapter holds 3 rows still hides
                    // it.
                    if ((outcome.data as ChatPaginationModel).data.isEmpty().not() || adapter.itemCount != 0) {
                        binding.llNoChats.hide()
                    } else binding.llNoChats.show()
                }

                is Outcome.Failure -> {
                    if (outcome.e.shouldShowNoInternetConnection()) {
                        // Retrying from the dialog dismisses it and runs load(), which is again
                        // skipped if a request is active.
                        showNoInternetConnectionDialog { dialog ->
                            dialog.dismiss()
                            load()
                        }
                    } else {
                        outcome.e.makeSnackbarToUser(binding.rvChatList)
                    }
                }
                is Outcome.Progress -> {}
            }
        }

        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvChatList.layoutManager = layoutManager
        adapter = ChatListAdapter(userDataHolder = userDataHolder) { chatId ->
            navigator().pushFragment(ChatMessagingListFragment.newInstance(chatId))
        }
        binding.rvChatList.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        binding.rvChatList.adapter = adapter

        val endlessRecyclerViewScrollListener =
            EndlessRecyclerViewScrollListener(layoutManager)
        // Reaching the end of the list calls load(), and the arguments the listener passes are
        // ignored.
        binding.rvChatList.addOnScrollListener(
            endlessRecyclerViewScrollListener.withLoadMore { _, _, _ ->
                load()
            }
        )
        binding.swipeRefreshChatList.setOnRefreshListener {
            if (job == null || job?.isActive == false) {
                load()
            } else {
                // While a request is running, the refresh spinner is stopped at once and no new
                // request starts.
                binding.swipeRefreshChatList.isRefreshing = false
            }
        }
        // This runs after adapter is assigned, because load() reads adapter.itemCount.
        load()

        binding.swipeRefreshChatList.setColorSchemeColors(getContextCompatColor(R.color.blue))
    }
}
