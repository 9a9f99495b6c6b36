/*
 * Dispatches to four StartAuthFragment static helpers with the stored fragment. The argument's
 * type depends on the case: Dialog, View or StartAuthState.
 */
package cyvizo.worker.ui.auth.start;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class StartAuthDialogAction implements Function1 {
    public final int caseId;
    public final StartAuthFragment fragment;

    public StartAuthDialogAction(StartAuthFragment startAuthFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = startAuthFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Case 2 takes a StartAuthState, not a Dialog, even though it shares the
        // onInternalMockNumberLongClick name with case 0. Case 1 and the default take a View.
        switch (this.caseId) {
            case 0:
                return StartAuthFragment.onInternalMockNumberLongClick$lambda$14$lambda$13(this.fragment, (Dialog) obj);
            case 1:
                return StartAuthFragment.updateInVbcMockUi$lambda$17(this.fragment, (View) obj);
            case 2:
                return StartAuthFragment.onInternalMockNumberLongClick$lambda$16(this.fragment, (StartAuthState) obj);
            default:
                return StartAuthFragment.onFeatureFlagsChanged$lambda$18(this.fragment, (View) obj);
        }
    }
}
