/*
 * Exposes the four required children of the fragment_faq layout as final fields under a
 * LinearLayout root: an error placeholder, a RecyclerView, a web view and a progress bar. inflate
 * builds the tree and passes it to bind, which resolves the views in field order and builds no
 * holder if any is absent.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.NestedWebView;
import kz.fenvomex.mgov.common.widgets.UsualPlaceHolder;

public final class FragmentFaqBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final UsualPlaceHolder errorView;

    @NonNull
    public final RecyclerView faqRecyclerView;

    @NonNull
    public final NestedWebView faqWebView;

    @NonNull
    public final ProgressBar progressBar;

    private FragmentFaqBinding(@NonNull LinearLayout rootView, @NonNull UsualPlaceHolder errorView,
            @NonNull RecyclerView faqRecyclerView, @NonNull NestedWebView faqWebView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.faqRecyclerView = faqRecyclerView;
        this.faqWebView = faqWebView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the addView call in the three-argument form
        // is never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Forwarding false keeps the returned view the layout root even when a parent is given, so
        // the later cast in bind applies to that root.
        View root = inflater.inflate(R.layout.fragment_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFaqBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // If errorView is absent, the break fires here with id already set to R.id.errorView,
            // and no later lookup runs.
            id = R.id.errorView;
            UsualPlaceHolder errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.faqRecyclerView;
            RecyclerView faqRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (faqRecyclerView == null) {
                break missingId;
            }

            id = R.id.faqWebView;
            NestedWebView faqWebView = ViewBindings.findChildViewById(rootView, id);
            if (faqWebView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // All four lookups returned non-null, which the @NonNull fields rely on.
            return new FragmentFaqBinding((LinearLayout) rootView, errorView, faqRecyclerView,
                    faqWebView, progressBar);
        }
        // The thrown message is the fixed prefix followed by the full resource name of the failed
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
