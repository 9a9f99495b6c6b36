package cyvizo.worker.ui.chat;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.chat.helper.MessageSendingInProgressObject;

/**
 * Keeps the message given at construction and passes it along with the Dialog. caseId 0 and any
 * other value select two different onSendingErrorReceived callbacks.
 */
public final class ChatMessagingDialogAction implements Function1 {
    public final int caseId;
    public final MessageSendingInProgressObject message;
    public final ChatMessagingListFragment fragment;

    public ChatMessagingDialogAction(ChatMessagingListFragment chatMessagingListFragment, MessageSendingInProgressObject messageSendingInProgressObject, int caseId) {
        this.caseId = caseId;
        this.fragment = chatMessagingListFragment;
        this.message = messageSendingInProgressObject;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return ChatMessagingListFragment.onSendingErrorReceived$lambda$14$lambda$11$lambda$9$lambda$8$lambda$7(this.fragment, this.message, (Dialog) obj);
            default:
                return ChatMessagingListFragment.onSendingErrorReceived$lambda$14$lambda$11$lambda$13$lambda$12(this.fragment, this.message, (Dialog) obj);
        }
    }
}
