/*
 * Holds the views of the fragment_guide layout: a CoordinatorLayout root with seven required
 * children, namely an app bar, a toolbar, menu and back buttons, a ViewPager, a RecyclerView and a
 * title TextView. Callers create it through one of the inflate overloads or by passing an inflated
 * root to bind, and every route ends in the same checked lookup sequence. Fields are final and set
 * once by the private constructor, so a holder always has all seven views.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import kz.fenvomex.mgov.R;

public final class FragmentGuideBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as CoordinatorLayout; it is the top of the tree the other fields
     * are found under.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageButton buttonMenuItem;

    @NonNull
    public final ViewPager faqContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final Toolbar mainServiceToolbar;

    @NonNull
    public final RecyclerView stories;

    @NonNull
    public final TextView tvName;

    private FragmentGuideBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ImageButton buttonMenuItem, @NonNull ViewPager faqContainer,
            @NonNull ImageView ivBack, @NonNull Toolbar mainServiceToolbar,
            @NonNull RecyclerView stories, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.buttonMenuItem = buttonMenuItem;
        this.faqContainer = faqContainer;
        this.ivBack = ivBack;
        this.mainServiceToolbar = mainServiceToolbar;
        this.stories = stories;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent layout params and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so root is always the layout root. Attaching, if
        // requested, happens next and needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Lookups go in field order, and each stores its id first: if appBar is found but
            // ivBack is not, id is R.id.ivBack when the block is left.
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.buttonMenuItem;
            ImageButton buttonMenuItem = ViewBindings.findChildViewById(rootView, id);
            if (buttonMenuItem == null) {
                break missingId;
            }

            id = R.id.faqContainer;
            ViewPager faqContainer = ViewBindings.findChildViewById(rootView, id);
            if (faqContainer == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.mainServiceToolbar;
            Toolbar mainServiceToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mainServiceToolbar == null) {
                break missingId;
            }

            id = R.id.stories;
            RecyclerView stories = ViewBindings.findChildViewById(rootView, id);
            if (stories == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast assumes the layout's top view
            // is a CoordinatorLayout.
            return new FragmentGuideBinding((CoordinatorLayout) rootView, appBar, buttonMenuItem,
                    faqContainer, ivBack, mainServiceToolbar, stories, tvName);
        }
        // getResourceName gives the full name of the id left by the failed step, which is used in
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
