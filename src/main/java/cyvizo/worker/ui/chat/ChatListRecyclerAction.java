/*
 * Serves four list screens for endless scrolling. invoke receives two Integers and the
 * RecyclerView and passes them, with the stored fragment, to that screen's
 * setupRecyclerEndlessScroll helper. caseId alone chooses the screen, so the fragment given at
 * construction must be of the matching class.
 */
package cyvizo.worker.ui.chat;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;

import cyvizo.worker.ui.base.BaseFragment;
import cyvizo.worker.ui.profile.notifications.NotificationListFragment;
import cyvizo.worker.ui.profile.transfer.list.TransferListFragment;
import cyvizo.worker.ui.schedule.child.ScheduleChildFragment;

public final class ChatListRecyclerAction implements Function3 {
    public final int caseId;
    public final BaseFragment fragment;

    public ChatListRecyclerAction(BaseFragment baseFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = baseFragment;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        // Mapping: 0 is the chat list, 1 notifications, 2 transfers, and any other value the
        // schedule child list. If caseId and the fragment class do not match, the first call to
        // invoke throws ClassCastException.
        switch (this.caseId) {
            case 0:
                return ChatListFragment.setupRecyclerEndlessScroll$lambda$1((ChatListFragment) this.fragment, (Integer) first, (Integer) second, (RecyclerView) third);
            case 1:
                return NotificationListFragment.setupRecyclerEndlessScroll$lambda$3((NotificationListFragment) this.fragment, (Integer) first, (Integer) second, (RecyclerView) third);
            case 2:
                return TransferListFragment.setupRecyclerEndlessScroll$lambda$1((TransferListFragment) this.fragment, (Integer) first, (Integer) second, (RecyclerView) third);
            default:
                return ScheduleChildFragment.setupRecyclerEndlessScroll$lambda$1((ScheduleChildFragment) this.fragment, (Integer) first, (Integer) second, (RecyclerView) third);
        }
    }
}
