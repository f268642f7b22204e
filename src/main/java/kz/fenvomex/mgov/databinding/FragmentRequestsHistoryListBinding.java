/*
 * Binds the fragment_requests_history_list layout to typed fields. The inflate methods create the
 * view tree and hand it to bind. bind looks up the single floating action button and wraps it,
 * together with the root FrameLayout, in a holder whose fields cannot change. Callers read fabDown
 * and getRoot() from the returned object.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kz.fenvomex.mgov.R;

public final class FragmentRequestsHistoryListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FloatingActionButton fabDown;

    private FragmentRequestsHistoryListBinding(@NonNull FrameLayout rootView,
            @NonNull FloatingActionButton fabDown) {
        this.rootView = rootView;
        this.fabDown = fabDown;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRequestsHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRequestsHistoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so bind sees the layout's own root. A given
        // parent only supplies layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_requests_history_list, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException, so a
        // parent is required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRequestsHistoryListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the error below, carrying its id.
        int id;
        missingId: {
            id = R.id.fabDown;
            FloatingActionButton fabDown = ViewBindings.findChildViewById(rootView, id);
            if (fabDown == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a FrameLayout.
            return new FragmentRequestsHistoryListBinding((FrameLayout) rootView, fabDown);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
