/*
 * Adapts five static HomeActivity handlers to the Kotlin one-argument function interface, so one
 * class can serve as several callbacks. The kind fixed at construction decides which handler every
 * later invoke call reaches. The argument is cast to the type that handler expects.
 */
package cyvizo.worker.ui.home;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.common.models.Outcome;

public final class HomeActivityCallback implements Function1 {
    public final int kind;
    public final HomeActivity activity;

    public HomeActivityCallback(HomeActivity homeActivity, int kind) {
        this.kind = kind;
        this.activity = homeActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any kind outside 0 to 3 falls through to openMainScreen, so an unexpected kind silently
        // picks that handler; an argument of the wrong type throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                return HomeActivity.showNewLegalDocuments(activity, (Boolean) obj);
            case 1:
                return HomeActivity.subscribeToUICommands(activity, (Outcome) obj);
            case 2:
                return HomeActivity.onResume(activity, (Dialog) obj);
            case 3:
                return HomeActivity.onCreate(activity, (Dialog) obj);
            default:
                return HomeActivity.openMainScreen(activity, (Outcome) obj);
        }
    }
}
