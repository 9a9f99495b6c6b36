/*
 * Serves as both the swipe-to-refresh listener and the banner scroll listener. For refresh, branch
 * chooses one of three screens and target is cast to match. For scrolling, onScrollUpdate ignores
 * branch and always treats target as a ViewContestBanner, so only an instance built around a
 * banner may receive scroll updates.
 */
package cyvizo.worker.ui.profile.notifications;

/**
 * Routes swipe-to-refresh callbacks by branch index and forwards banner updates to ViewContestBanner.
 */
public final class ProfileRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, listeners.BannerScrollListener {
    public final int branch;
    /**
     * Declared as Object because it may hold a notification, banks or schedule fragment, or a
     * banner; each call casts it.
     */
    public final Object target;

    public ProfileRefreshListener(Object target, int branch) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final void onScrollUpdate(final int index, final float translationY) {
        // The arguments are reordered, so translationY is passed before index.
        cyvizo.worker.ui.view.schedule.ViewContestBanner.onExpansionUpdate((cyvizo.worker.ui.view.schedule.ViewContestBanner) target,translationY,index);
    }

    @Override
    public final void onRefresh() {
        switch (branch) {
            case 0: cyvizo.worker.ui.profile.notifications.NotificationListFragment.refreshNotifications((cyvizo.worker.ui.profile.notifications.NotificationListFragment) target); break;
            case 1: cyvizo.worker.ui.profile.payments.banks.banks.CommonBanksConnectionFragment.onStatusRefresh((cyvizo.worker.ui.profile.payments.banks.banks.CommonBanksConnectionFragment) target); break;
            // Branch 2 and every other index other than 0 and 1 refresh the schedule screen.
            default: cyvizo.worker.ui.schedule.child.ScheduleChildFragment.refreshData((cyvizo.worker.ui.schedule.child.ScheduleChildFragment) target); break;
        }
    }
}
