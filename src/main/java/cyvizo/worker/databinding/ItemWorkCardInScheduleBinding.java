/*
 * Binds the layout item_work_card_in_schedule, whose root is a ConstraintLayout, to fourteen
 * required children. Several children are app view classes (ViewTag, ViewSingleDateInSchedule,
 * ViewDayWithDate) and one is an EmojiTextView. The inflate overloads inflate the layout and pass
 * its root to bind, while a caller with an existing view calls bind directly. bind checks each id
 * in the same order the fields are declared and either returns a binding with every field filled
 * or throws, naming the first missing id. The fields are final, so they keep pointing at the views
 * found at bind time.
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
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.ViewTag;
import cyvizo.worker.ui.view.home.ViewDayWithDate;
import cyvizo.worker.ui.view.home.ViewSingleDateInSchedule;

public final class ItemWorkCardInScheduleBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it already typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final LinearLayout container;

    /**
     * Typed as the app's ViewTag, so bind's cast fails with a ClassCastException if the layout
     * places another view class under contest_tag.
     */
    @NonNull
    public final ViewTag contestTag;

    @NonNull
    public final ShapeableImageView imgClientNameInSchedule;

    @NonNull
    public final LinearLayout llAlternativeSecondDate;

    /**
     * This field and llSmallPadding are plain View fields, so bind accepts any view class for them
     * without a cast.
     */
    @NonNull
    public final View llBigPadding;

    @NonNull
    public final View llSmallPadding;

    @NonNull
    public final ViewSingleDateInSchedule singleDateInSchedule;

    @NonNull
    public final TextView txtClientAddressInSchedule;

    @NonNull
    public final TextView txtCustomNameSpecInSchedule;

    /**
     * Both day fields share the ViewDayWithDate type and differ only by id. Swapping their ids in
     * the layout would swap which field refers to which view, and no error would be raised.
     */
    @NonNull
    public final ViewDayWithDate txtDayFirstInSchedule;

    @NonNull
    public final ViewDayWithDate txtDaySecondInSchedule;

    /**
     * EmojiTextView comes from the androidx emoji library, so that library must be present for
     * this class to load.
     */
    @NonNull
    public final EmojiTextView txtMoon;

    @NonNull
    public final TextView txtStateInSchedule;

    /**
     * Only bind calls this, after every reference has been found, so no argument is null.
     */
    private ItemWorkCardInScheduleBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardView, @NonNull LinearLayout container,
            @NonNull ViewTag contestTag, @NonNull ShapeableImageView imgClientNameInSchedule,
            @NonNull LinearLayout llAlternativeSecondDate, @NonNull View llBigPadding,
            @NonNull View llSmallPadding, @NonNull ViewSingleDateInSchedule singleDateInSchedule,
            @NonNull TextView txtClientAddressInSchedule,
            @NonNull TextView txtCustomNameSpecInSchedule,
            @NonNull ViewDayWithDate txtDayFirstInSchedule,
            @NonNull ViewDayWithDate txtDaySecondInSchedule, @NonNull EmojiTextView txtMoon,
            @NonNull TextView txtStateInSchedule) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.container = container;
        this.contestTag = contestTag;
        this.imgClientNameInSchedule = imgClientNameInSchedule;
        this.llAlternativeSecondDate = llAlternativeSecondDate;
        this.llBigPadding = llBigPadding;
        this.llSmallPadding = llSmallPadding;
        this.singleDateInSchedule = singleDateInSchedule;
        this.txtClientAddressInSchedule = txtClientAddressInSchedule;
        this.txtCustomNameSpecInSchedule = txtCustomNameSpecInSchedule;
        this.txtDayFirstInSchedule = txtDayFirstInSchedule;
        this.txtDaySecondInSchedule = txtDaySecondInSchedule;
        this.txtMoon = txtMoon;
        this.txtStateInSchedule = txtStateInSchedule;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkCardInScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The inflater then cannot create layout params for the root
        // from a container, and the caller must attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkCardInScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from adding the view, so adding happens only through
        // the check below.
        View root = inflater.inflate(R.layout.item_work_card_in_schedule, parent, false);
        // A true flag with a null parent throws on addView, so callers that attach must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorkCardInScheduleBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A break from this block skips the return and reaches the error path, with id set to the
        // last identifier tried.
        missingId: {
            // Writing id before each lookup lets the error path name the failing view. For
            // example, if contest_tag is missing, the first two lookups pass, id then holds
            // R.id.contest_tag, and the message names contest_tag.
            id = R.id.cardView;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.contest_tag;
            ViewTag contestTag = (ViewTag) ViewBindings.findChildViewById(rootView, id);
            if (contestTag == null) {
                break missingId;
            }

            id = R.id.img_client_name_in_schedule;
            ShapeableImageView imgClientNameInSchedule = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgClientNameInSchedule == null) {
                break missingId;
            }

            id = R.id.ll_alternative_second_date;
            LinearLayout llAlternativeSecondDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAlternativeSecondDate == null) {
                break missingId;
            }

            id = R.id.llBigPadding;
            // No cast is needed, because the field type is View; only a missing id can fail here.
            View llBigPadding = ViewBindings.findChildViewById(rootView, id);
            if (llBigPadding == null) {
                break missingId;
            }

            id = R.id.llSmallPadding;
            View llSmallPadding = ViewBindings.findChildViewById(rootView, id);
            if (llSmallPadding == null) {
                break missingId;
            }

            id = R.id.single_date_in_schedule;
            ViewSingleDateInSchedule singleDateInSchedule = (ViewSingleDateInSchedule) ViewBindings.findChildViewById(rootView, id);
            if (singleDateInSchedule == null) {
                break missingId;
            }

            id = R.id.txt_client_address_in_schedule;
            TextView txtClientAddressInSchedule = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtClientAddressInSchedule == null) {
                break missingId;
            }

            id = R.id.txt_custom_name_spec_in_schedule;
            TextView txtCustomNameSpecInSchedule = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCustomNameSpecInSchedule == null) {
                break missingId;
            }

            id = R.id.txt_day_first_in_schedule;
            ViewDayWithDate txtDayFirstInSchedule = (ViewDayWithDate) ViewBindings.findChildViewById(rootView, id);
            if (txtDayFirstInSchedule == null) {
                break missingId;
            }

            id = R.id.txt_day_second_in_schedule;
            ViewDayWithDate txtDaySecondInSchedule = (ViewDayWithDate) ViewBindings.findChildViewById(rootView, id);
            if (txtDaySecondInSchedule == null) {
                break missingId;
            }

            id = R.id.txt_moon;
            // The cast requires an EmojiTextView or a subclass under txt_moon.
            EmojiTextView txtMoon = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMoon == null) {
                break missingId;
            }

            id = R.id.txt_state_in_schedule;
            TextView txtStateInSchedule = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtStateInSchedule == null) {
                break missingId;
            }

            // Reached only after all fourteen checks pass. The root cast assumes the passed view
            // is a ConstraintLayout and throws a ClassCastException otherwise.
            return new ItemWorkCardInScheduleBinding((ConstraintLayout) rootView, cardView,
                    container, contestTag, imgClientNameInSchedule, llAlternativeSecondDate,
                    llBigPadding, llSmallPadding, singleDateInSchedule, txtClientAddressInSchedule,
                    txtCustomNameSpecInSchedule, txtDayFirstInSchedule, txtDaySecondInSchedule,
                    txtMoon, txtStateInSchedule);
        }
        // Converts the int id into its package:id/name resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing layout elements are reported at bind time as a NullPointerException, not
        // deferred to the first field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
