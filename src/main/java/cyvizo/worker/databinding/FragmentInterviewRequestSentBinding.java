/*
 * Binds the screen shown after an interview request is sent to typed fields: a back-to-requests
 * button, a header toolbar, a sub-header container and an emoji text view. Inflation ends in bind,
 * which checks the four views by id in order. It builds the binding only if all four are present,
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentInterviewRequestSentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view type from the app's utils.view package, obtained by a direct cast in bind.
     */
    @NonNull
    public final AppProxyButton btnBackToRequests;

    @NonNull
    public final AppToolbar interviewRequestHeader;

    @NonNull
    public final LinearLayout llInterviewSentSubHeader;

    @NonNull
    public final TextView txtCancelHeaderEmoji;

    private FragmentInterviewRequestSentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppProxyButton btnBackToRequests,
            @NonNull AppToolbar interviewRequestHeader,
            @NonNull LinearLayout llInterviewSentSubHeader,
            @NonNull TextView txtCancelHeaderEmoji) {
        this.rootView = rootView;
        this.btnBackToRequests = btnBackToRequests;
        this.interviewRequestHeader = interviewRequestHeader;
        this.llInterviewSentSubHeader = llInterviewSentSubHeader;
        this.txtCancelHeaderEmoji = txtCancelHeaderEmoji;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInterviewRequestSentBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated root detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInterviewRequestSentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the inflater returns the layout root; the parent, when
        // given, only shapes its layout params.
        View root = inflater.inflate(R.layout.fragment_interview_request_sent, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInterviewRequestSentBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each lookup, a null result exits the nested ifs with id naming
        // that view. For example, if ll_interview_sent_sub_header is missing, the first two
        // lookups succeed and that id is reported.
        missingId: {
            id = R.id.btn_back_to_requests;
            AppProxyButton btnBackToRequests = (AppProxyButton) ViewBindings.findChildViewById(rootView, id);
            if (btnBackToRequests != null) {
                id = R.id.interview_request_header;
                AppToolbar interviewRequestHeader = (AppToolbar) ViewBindings.findChildViewById(rootView, id);
                if (interviewRequestHeader != null) {
                    id = R.id.ll_interview_sent_sub_header;
                    LinearLayout llInterviewSentSubHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llInterviewSentSubHeader != null) {
                        id = R.id.txt_cancel_header_emoji;
                        TextView txtCancelHeaderEmoji = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtCancelHeaderEmoji != null) {
                            // A root that is not a ConstraintLayout fails here with
                            // ClassCastException.
                            return new FragmentInterviewRequestSentBinding((ConstraintLayout) rootView,
                                    btnBackToRequests, interviewRequestHeader, llInterviewSentSubHeader,
                                    txtCancelHeaderEmoji);
                        }
                    }
                }
            }
        }
        // Turns the numeric id into a resource name for the exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
