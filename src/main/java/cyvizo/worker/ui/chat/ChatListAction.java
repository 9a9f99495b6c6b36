/*
 * Routes ChatListFragment callbacks. Depending on caseId, the single argument is a
 * DialogInterface, an Outcome or a String.
 */
package cyvizo.worker.ui.chat;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.common.models.Outcome;

public final class ChatListAction implements Function1 {
    public final int caseId;
    public final ChatListFragment fragment;

    public ChatListAction(ChatListFragment chatListFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = chatListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Case 0 handles the loading-error dialog and 1 a loading Outcome. Any other value passes
        // a String to the click-action helper.
        switch (this.caseId) {
            case 0:
                return ChatListFragment.showChatsLoadingError$lambda$6(this.fragment, (DialogInterface) obj);
            case 1:
                return ChatListFragment.loadingFailed$lambda$3(this.fragment, (Outcome) obj);
            default:
                return ChatListFragment.setupClickAction$lambda$0(this.fragment, (String) obj);
        }
    }
}
