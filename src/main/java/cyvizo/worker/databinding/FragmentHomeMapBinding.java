/*
 * Binds the home map screen, whose root is a CoordinatorLayout, to typed fields covering the map
 * view, loading animation, zoom message, mini-card list and location button. Either inflate method
 * ends in bind, which looks up each child by id in a fixed order and casts it to its expected
 * type. The filtered-radius container is not stored as a raw view but wrapped in its own
 * ContentHomeMapRadiusBinding, so callers reach its contents through that nested binding. A null
 * lookup stops the chain and ends in a NullPointerException naming the missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.yandex.mapkit.mapview.MapView;

import cyvizo.worker.R;

/**
 * Holds one final reference per bound view, and none of them can change after construction.
 */
public final class FragmentHomeMapBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LottieAnimationView animationLoading;

    @NonNull
    public final View bsView;

    @NonNull
    public final ConstraintLayout clMiniCardBS;

    /**
     * Unlike the other fields, this one is typed as a nested binding rather than a view.
     */
    @NonNull
    public final ContentHomeMapRadiusBinding cvFilteredRadius;

    @NonNull
    public final ImageView imgGoToMyLocation;

    @NonNull
    public final LinearLayout llChangeZoomMessage;

    @NonNull
    public final LinearLayout llContainerLoader;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final RecyclerView rvMiniCard;

    @NonNull
    public final TextView txtZoomMessage;

    /**
     * Reached only from bind, after every argument has passed its null check.
     */
    private FragmentHomeMapBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LottieAnimationView animationLoading, @NonNull View bsView,
            @NonNull ConstraintLayout clMiniCardBS,
            @NonNull ContentHomeMapRadiusBinding cvFilteredRadius,
            @NonNull ImageView imgGoToMyLocation, @NonNull LinearLayout llChangeZoomMessage,
            @NonNull LinearLayout llContainerLoader, @NonNull MapView mapView,
            @NonNull RecyclerView rvMiniCard, @NonNull TextView txtZoomMessage) {
        this.rootView = rootView;
        this.animationLoading = animationLoading;
        this.bsView = bsView;
        this.clMiniCardBS = clMiniCardBS;
        this.cvFilteredRadius = cvFilteredRadius;
        this.imgGoToMyLocation = imgGoToMyLocation;
        this.llChangeZoomMessage = llChangeZoomMessage;
        this.llContainerLoader = llContainerLoader;
        this.mapView = mapView;
        this.rvMiniCard = rvMiniCard;
        this.txtZoomMessage = txtZoomMessage;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and passing false keeps the inflater returning
        // the layout root instead of the parent.
        View root = inflater.inflate(R.layout.fragment_home_map, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeMapBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first writes its id into id, so a null result falls through the nested ifs
        // to the throw with id naming the view that failed. For example, if mapView is missing,
        // the first seven lookups succeed and the message reports mapView.
        missingId: {
            id = R.id.animation_loading;
            LottieAnimationView animationLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationLoading != null) {
                id = R.id.bsView;
                // No cast is needed, since the field is typed as a plain View.
                View bsView = ViewBindings.findChildViewById(rootView, id);
                if (bsView != null) {
                    id = R.id.cl_minicard_b_s;
                    ConstraintLayout clMiniCardBS = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (clMiniCardBS != null) {
                        id = R.id.cv_filtered_radius;
                        View cvFilteredRadius = ViewBindings.findChildViewById(rootView, id);
                        if (cvFilteredRadius != null) {
                            // The nested binding is built as soon as its container is found and
                            // before the remaining lookups, so any failure inside it surfaces
                            // ahead of the checks for the views after it.
                            ContentHomeMapRadiusBinding binding_cvFilteredRadius = ContentHomeMapRadiusBinding.bind(cvFilteredRadius);
                            id = R.id.img_go_to_my_location;
                            ImageView imgGoToMyLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imgGoToMyLocation != null) {
                                id = R.id.ll_change_zoom_message;
                                LinearLayout llChangeZoomMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llChangeZoomMessage != null) {
                                    id = R.id.ll_container_loader;
                                    LinearLayout llContainerLoader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (llContainerLoader != null) {
                                        id = R.id.mapView;
                                        MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
                                        if (mapView != null) {
                                            id = R.id.rv_mini_card;
                                            RecyclerView rvMiniCard = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                            if (rvMiniCard != null) {
                                                id = R.id.txt_zoom_message;
                                                TextView txtZoomMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (txtZoomMessage != null) {
                                                    // Casting the root to CoordinatorLayout means a root
                                                    // of another type fails with ClassCastException, and
                                                    // only after all ten lookups pass.
                                                    return new FragmentHomeMapBinding((CoordinatorLayout) rootView,
                                                            animationLoading, bsView, clMiniCardBS, binding_cvFilteredRadius,
                                                            imgGoToMyLocation, llChangeZoomMessage, llContainerLoader, mapView,
                                                            rvMiniCard, txtZoomMessage);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric id into its resource name, so the exception message is readable.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
