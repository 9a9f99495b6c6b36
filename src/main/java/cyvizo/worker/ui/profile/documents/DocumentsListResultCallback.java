/*
 * Serves DocumentsListFragment as both a fragment-result listener and an activity-result callback,
 * forwarding each to a static handler with the fragment passed first.
 */
package cyvizo.worker.ui.profile.documents;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

public final class DocumentsListResultCallback implements FragmentResultListener, ActivityResultCallback {
    public final DocumentsListFragment fragment;

    public DocumentsListResultCallback(DocumentsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        // Arguments arrive as key then bundle, the same order the handler takes.
        DocumentsListFragment.onDocErrorUploadResult(this.fragment, requestKey, bundle);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        // The result is cast to Uri, so this object only fits a launcher whose result type is Uri.
        // A null result passes through the cast unchanged.
        DocumentsListFragment.onPhotoPicked(this.fragment, (Uri) result);
    }
}
