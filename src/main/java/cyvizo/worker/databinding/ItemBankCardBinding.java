/*
 * Binds the item_bank_card layout, whose root is a MaterialCardView, to typed fields for four
 * icons and two text lines. inflate creates the tree and delegates to bind, which checks each
 * required child in a fixed order and passes the found views to the private constructor. The
 * container field is not looked up: it is the root itself, so container and getRoot return the
 * same object.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

public final class ItemBankCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView autoWithdrawIcon;

    @NonNull
    public final ImageView cardIcon;

    /**
     * The same object as rootView, exposed publicly under this name.
     */
    @NonNull
    public final MaterialCardView container;

    @NonNull
    public final ImageView paymentIcon;

    @NonNull
    public final TextView txtCardSubtitle;

    @NonNull
    public final TextView txtCardTitle;

    private ItemBankCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView arrowIcon,
            @NonNull ImageView autoWithdrawIcon, @NonNull ImageView cardIcon,
            @NonNull MaterialCardView container, @NonNull ImageView paymentIcon,
            @NonNull TextView txtCardSubtitle, @NonNull TextView txtCardTitle) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.autoWithdrawIcon = autoWithdrawIcon;
        this.cardIcon = cardIcon;
        this.container = container;
        this.paymentIcon = paymentIcon;
        this.txtCardSubtitle = txtCardSubtitle;
        this.txtCardTitle = txtCardTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attachToParent true requires a non-null
        // parent for the addView below.
        View root = inflater.inflate(R.layout.item_bank_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a MaterialCardView root, which is cast once for container and again for the
     * constructor. findChildViewById searches only below the root, so the root is taken by a cast
     * rather than a lookup.
     */
    @NonNull
    public static ItemBankCardBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.arrowIcon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.autoWithdrawIcon;
            ImageView autoWithdrawIcon = ViewBindings.findChildViewById(rootView, id);
            if (autoWithdrawIcon == null) {
                break missingId;
            }

            id = R.id.cardIcon;
            ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            // This cast runs after three lookups and before the rest, so a root of another type
            // throws ClassCastException only when arrowIcon, autoWithdrawIcon and cardIcon were
            // all found; if cardIcon were missing, the missing-view exception would come first.
            MaterialCardView container = (MaterialCardView) rootView;

            // id is reassigned only for real lookups; the container step leaves id at
            // R.id.cardIcon, which is never reported from there because no break follows it.
            id = R.id.paymentIcon;
            ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
            if (paymentIcon == null) {
                break missingId;
            }

            id = R.id.txtCardSubtitle;
            TextView txtCardSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (txtCardSubtitle == null) {
                break missingId;
            }

            id = R.id.txtCardTitle;
            TextView txtCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtCardTitle == null) {
                break missingId;
            }

            return new ItemBankCardBinding((MaterialCardView) rootView, arrowIcon, autoWithdrawIcon,
                    cardIcon, container, paymentIcon, txtCardSubtitle, txtCardTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
