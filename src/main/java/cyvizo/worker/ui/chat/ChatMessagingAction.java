/*
 * Dispatches to five ChatMessagingListFragment helpers with the stored fragment. caseId fixes
 * which type the single argument must have.
 */
package cyvizo.worker.ui.chat;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.chat.helper.MessageSendingInProgressObject;
import cyvizo.worker.ui.common.models.Outcome;

public final class ChatMessagingAction implements Function1 {
    public final int caseId;
    public final ChatMessagingListFragment fragment;

    public ChatMessagingAction(ChatMessagingListFragment chatMessagingListFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = chatMessagingListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Case 0 takes the error dialog's DialogInterface, 1 a MessageSendingInProgressObject, and
        // 3 the Outcome of loading the chat model. Case 2 and the default both take a clicked
        // View, one for the general click listeners and one for sending a new message.
        switch (this.caseId) {
            case 0:
                return ChatMessagingListFragment.showGenericErrorDialog$lambda$3(this.fragment, (DialogInterface) obj);
            case 1:
                return ChatMessagingListFragment.setupSendingMessages$lambda$2$lambda$1$lambda$0(this.fragment, (MessageSendingInProgressObject) obj);
            case 2:
                return ChatMessagingListFragment.setupClickListeners$lambda$5(this.fragment, (View) obj);
            case 3:
                return ChatMessagingListFragment.chatModelLoaded$lambda$18(this.fragment, (Outcome) obj);
            default:
                return ChatMessagingListFragment.setupSentNewMessage$lambda$7$lambda$6(this.fragment, (View) obj);
        }
    }
}
