/*
 * Wraps the views of the fragment_you_should_login_first layout in one object with typed, final
 * fields, so callers reach the login button, guideline and three text views without looking them
 * up. Both inflate overloads end in bind, which finds each child by id, checks that it is present
 * and hands them all to the private constructor. bind can also be called directly on a view
 * inflated elsewhere. The fields are set once, and getRoot returns the ConstraintLayout the
 * children were found under.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentYouShouldLoginFirstBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppProxyButton btnLogin;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView txtYouShouldLoginDescription;

    @NonNull
    public final EmojiTextView txtYouShouldLoginEmoji;

    @NonNull
    public final TextView txtYouShouldLoginTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentYouShouldLoginFirstBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppProxyButton btnLogin, @NonNull Guideline guideline,
            @NonNull TextView txtYouShouldLoginDescription,
            @NonNull EmojiTextView txtYouShouldLoginEmoji,
            @NonNull TextView txtYouShouldLoginTitle) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.guideline = guideline;
        this.txtYouShouldLoginDescription = txtYouShouldLoginDescription;
        this.txtYouShouldLoginEmoji = txtYouShouldLoginEmoji;
        this.txtYouShouldLoginTitle = txtYouShouldLoginTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentYouShouldLoginFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached; the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentYouShouldLoginFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the inflater can build the root's layout params from it,
        // but attaching is left to the next step; attachToParent true needs a non-null parent,
        // since addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_you_should_login_first, parent, false);
        if (attachToParent) {
            // Appended after inflation is complete, so bind runs on a root that is already in the
            // parent's hierarchy.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout because the constructor call casts it, so any other root
     * type throws ClassCastException once all five lookups succeed. Each lookup searches below
     * rootView, not rootView itself.
     */
    @NonNull
    public static FragmentYouShouldLoginFirstBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // Lookups run in this fixed order, so if both btnLogin and txtYouShouldLoginTitle are
            // missing, id still holds R.id.btnLogin at the break and only that name is reported.
            id = R.id.btnLogin;
            AppProxyButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.txtYouShouldLoginDescription;
            TextView txtYouShouldLoginDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtYouShouldLoginDescription == null) {
                break missingId;
            }

            id = R.id.txtYouShouldLoginEmoji;
            EmojiTextView txtYouShouldLoginEmoji = ViewBindings.findChildViewById(rootView, id);
            if (txtYouShouldLoginEmoji == null) {
                break missingId;
            }

            id = R.id.txtYouShouldLoginTitle;
            TextView txtYouShouldLoginTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtYouShouldLoginTitle == null) {
                break missingId;
            }

            return new FragmentYouShouldLoginFirstBinding((ConstraintLayout) rootView, btnLogin,
                    guideline, txtYouShouldLoginDescription, txtYouShouldLoginEmoji,
                    txtYouShouldLoginTitle);
        }
        // id is the last value assigned before the break, turned into a full resource name of the
        // form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
