/*
 * Binds view_reserve_job_document, a LinearLayout whose four required children are a divider, two
 * text views and an image. Both inflate overloads end in bind. bind looks up the children in the
 * order the fields are declared and builds the binding only when all four exist. Otherwise it
 * throws an exception naming the first id it could not find.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class ViewReserveJobDocumentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so any view type carrying divider_docs is accepted without a
     * ClassCastException.
     */
    @NonNull
    public final View dividerDocs;

    @NonNull
    public final TextView docProperty;

    @NonNull
    public final TextView docTitle;

    @NonNull
    public final ImageView imgDocProperty;

    @NonNull
    public static ViewReserveJobDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReserveJobDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the parent only shapes layout params. Adding to the parent happens
        // below on request, and needs a non-null parent.
        View view = inflater.inflate(R.layout.view_reserve_job_document, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ViewReserveJobDocumentBinding(@NonNull LinearLayout rootView,
                                          @NonNull View dividerDocs,
                                          @NonNull TextView docProperty,
                                          @NonNull TextView docTitle,
                                          @NonNull ImageView imgDocProperty) {
        this.rootView = rootView;
        this.dividerDocs = dividerDocs;
        this.docProperty = docProperty;
        this.docTitle = docTitle;
        this.imgDocProperty = imgDocProperty;
    }

    @NonNull
    public static ViewReserveJobDocumentBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out with id still set to the id searched. With doc_title absent,
        // for example, the message names doc_title even if img_doc_property is also absent.
        missingId: {
            id = R.id.divider_docs;
            View dividerDocs = ViewBindings.findChildViewById(rootView, id);
            if (dividerDocs == null) {
                break missingId;
            }

            id = R.id.doc_property;
            TextView docProperty = ViewBindings.findChildViewById(rootView, id);
            if (docProperty == null) {
                break missingId;
            }

            id = R.id.doc_title;
            TextView docTitle = ViewBindings.findChildViewById(rootView, id);
            if (docTitle == null) {
                break missingId;
            }

            id = R.id.img_doc_property;
            ImageView imgDocProperty = ViewBindings.findChildViewById(rootView, id);
            if (imgDocProperty == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException, after all
            // four lookups passed.
            return new ViewReserveJobDocumentBinding((LinearLayout) rootView, dividerDocs, docProperty, docTitle, imgDocProperty);
        }
        // The full resource name makes the exception message readable instead of showing a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
