/*
 * Adapts one Kotlin Function1 type to four NotificationListFragment handlers. The branch index
 * fixed at construction picks the handler, and the argument is cast to a DialogInterface, a
 * NotificationModel or an Outcome to match that handler.
 */
package cyvizo.worker.ui.profile.notifications;

import kotlin.jvm.functions.Function1;

/**
 * Routes Function1 callbacks to NotificationListFragment by branch index.
 */
public final class NotificationListInvoker implements Function1 {
    public final int branch;
    public final NotificationListFragment owner;

    public NotificationListInvoker(NotificationListFragment owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (branch) {
            case 0: return NotificationListFragment.retryAfterDialog(owner, (android.content.DialogInterface) p0);
            case 1: return NotificationListFragment.handleNotificationClick(owner, (cyvizo.worker.domain.models.profile.NotificationModel) p0);
            case 2: return NotificationListFragment.handleScheduleOutcome(owner, (cyvizo.worker.ui.common.models.Outcome) p0);
            // Index 3 and any index outside 0 to 2 land here, so the argument must then be an
            // Outcome or the cast throws ClassCastException.
            default: return NotificationListFragment.handleNotificationsOutcome(owner, (cyvizo.worker.ui.common.models.Outcome) p0);
        }
    }
}
