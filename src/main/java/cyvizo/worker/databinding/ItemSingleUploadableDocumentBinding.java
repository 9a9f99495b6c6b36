/*
 * Ties the layout item_single_uploadable_document to typed references for its FrameLayout root and
 * thirteen required child views. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * child by id. It then either builds an instance holding all of them or throws, naming the first
 * absent id. The instance keeps no other state, so callers read and change the views directly
 * through its public fields.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

public final class ItemSingleUploadableDocumentBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the view it receives to
     * FrameLayout, so any other root type fails there with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Like every public field here, this is set once in the constructor and is never null, because
     * bind refuses to build an instance when any lookup returns null.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView imgDocumentLoadingRetry;

    @NonNull
    public final ImageView imgDocumentRealPhoto;

    @NonNull
    public final ImageView imgPlaceholder;

    @NonNull
    public final ImageView imgProgressDocumentUploading;

    @NonNull
    public final FrameLayout llDocumentDelete;

    @NonNull
    public final FrameLayout llDocumentLoadingView;

    @NonNull
    public final ConstraintLayout llEmptyDocumentOverlay;

    @NonNull
    public final ConstraintLayout llExistsDocumentOverlay;

    @NonNull
    public final ProgressBar progressDocumentUploading;

    @NonNull
    public final TextView txtEmptyDocumentOverlayName;

    @NonNull
    public final TextView txtErrorUploadingFailure;

    @NonNull
    public final TextView txtExistsDocumentOverlayName;

    /**
     * Private, so instances come only from bind, which has already checked every argument; the
     * constructor only stores the references.
     */
    private ItemSingleUploadableDocumentBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialCardView cardView, @NonNull ImageView imgDocumentLoadingRetry,
            @NonNull ImageView imgDocumentRealPhoto, @NonNull ImageView imgPlaceholder,
            @NonNull ImageView imgProgressDocumentUploading, @NonNull FrameLayout llDocumentDelete,
            @NonNull FrameLayout llDocumentLoadingView,
            @NonNull ConstraintLayout llEmptyDocumentOverlay,
            @NonNull ConstraintLayout llExistsDocumentOverlay,
            @NonNull ProgressBar progressDocumentUploading,
            @NonNull TextView txtEmptyDocumentOverlayName,
            @NonNull TextView txtErrorUploadingFailure,
            @NonNull TextView txtExistsDocumentOverlayName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imgDocumentLoadingRetry = imgDocumentLoadingRetry;
        this.imgDocumentRealPhoto = imgDocumentRealPhoto;
        this.imgPlaceholder = imgPlaceholder;
        this.imgProgressDocumentUploading = imgProgressDocumentUploading;
        this.llDocumentDelete = llDocumentDelete;
        this.llDocumentLoadingView = llDocumentLoadingView;
        this.llEmptyDocumentOverlay = llEmptyDocumentOverlay;
        this.llExistsDocumentOverlay = llExistsDocumentOverlay;
        this.progressDocumentUploading = progressDocumentUploading;
        this.txtEmptyDocumentOverlayName = txtEmptyDocumentOverlayName;
        this.txtErrorUploadingFailure = txtErrorUploadingFailure;
        this.txtExistsDocumentOverlayName = txtExistsDocumentOverlayName;
    }

    /**
     * Returns the same FrameLayout that was passed to bind, narrowed from the View type that
     * ViewBinding declares, so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. Without a parent the inflater cannot create layout
     * params for the root, and the caller must add the root to a hierarchy itself.
     */
    @NonNull
    public static ItemSingleUploadableDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSingleUploadableDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that match its type.
        // Passing false keeps the inflater from attaching, so adding happens in one place below.
        View root = inflater.inflate(R.layout.item_single_uploadable_document, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root whose hierarchy contains the thirteen ids. Each found view is cast to its
     * expected class, so a view of another class under one of these ids fails with a
     * ClassCastException rather than the missing-id error.
     */
    @NonNull
    public static ItemSingleUploadableDocumentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the error code
        // below, with id still holding the identifier that failed.
        missingId: {
            // The id is stored before the lookup so the code after the block can name exactly this
            // view on failure; the same pattern repeats for each child.
            id = R.id.cardView;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.img_document_loading_retry;
            ImageView imgDocumentLoadingRetry = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDocumentLoadingRetry == null) {
                break missingId;
            }

            id = R.id.img_document_real_photo;
            ImageView imgDocumentRealPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDocumentRealPhoto == null) {
                break missingId;
            }

            id = R.id.img_placeholder;
            ImageView imgPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPlaceholder == null) {
                break missingId;
            }

            id = R.id.img_progress_document_uploading;
            ImageView imgProgressDocumentUploading = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgProgressDocumentUploading == null) {
                break missingId;
            }

            id = R.id.llDocumentDelete;
            FrameLayout llDocumentDelete = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDocumentDelete == null) {
                break missingId;
            }

            id = R.id.llDocumentLoadingView;
            FrameLayout llDocumentLoadingView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDocumentLoadingView == null) {
                break missingId;
            }

            id = R.id.ll_empty_document_overlay;
            ConstraintLayout llEmptyDocumentOverlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (llEmptyDocumentOverlay == null) {
                break missingId;
            }

            id = R.id.ll_exists_document_overlay;
            ConstraintLayout llExistsDocumentOverlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (llExistsDocumentOverlay == null) {
                break missingId;
            }

            id = R.id.progress_document_uploading;
            ProgressBar progressDocumentUploading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressDocumentUploading == null) {
                break missingId;
            }

            id = R.id.txt_empty_document_overlay_name;
            TextView txtEmptyDocumentOverlayName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtEmptyDocumentOverlayName == null) {
                break missingId;
            }

            id = R.id.txt_error_uploading_failure;
            TextView txtErrorUploadingFailure = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtErrorUploadingFailure == null) {
                break missingId;
            }

            id = R.id.txt_exists_document_overlay_name;
            TextView txtExistsDocumentOverlayName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtExistsDocumentOverlayName == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The root cast assumes the layout's
            // top element is a FrameLayout.
            return new ItemSingleUploadableDocumentBinding((FrameLayout) rootView, cardView,
                    imgDocumentLoadingRetry, imgDocumentRealPhoto, imgPlaceholder,
                    imgProgressDocumentUploading, llDocumentDelete, llDocumentLoadingView,
                    llEmptyDocumentOverlay, llExistsDocumentOverlay, progressDocumentUploading,
                    txtEmptyDocumentOverlayName, txtErrorUploadingFailure,
                    txtExistsDocumentOverlayName);
        }
        // getResourceName turns the numeric id into its package:type/entry form. A missing
        // cardView therefore yields a message ending in id/cardView rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces here, at bind time, as a NullPointerException rather than later
        // when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
