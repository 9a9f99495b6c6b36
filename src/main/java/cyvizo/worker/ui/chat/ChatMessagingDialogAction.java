package cyvizo.worker.ui.chat;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.chat.helper.MessageSendingInProgressObject;

/**
 * Keeps the message given at construction and passes it along with the Dialog. caseId 0 resends the
 * message and any other value removes it.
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
                this.fragment.onResendMessageConfirmed((Dialog) obj, this.message);
                return Unit.INSTANCE;
            default:
                this.fragment.onRemoveMessageConfirmed((Dialog) obj, this.message);
                return Unit.INSTANCE;
        }
    }
}
