/*
 * Holds typed references to the views of the fragment_p1818 layout so callers skip repeated
 * findViewById lookups. A caller either inflates the layout through one of the inflate overloads,
 * both of which end in bind, or hands an already inflated root straight to bind. bind looks up
 * each required child by ID, stops with a NullPointerException naming the first one absent, and
 * wraps the two included step layouts in their own binding objects. Everything is stored in final
 * fields by the private constructor, so a returned binding never changes and getRoot gives back
 * the same root each time.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;

public final class FragmentP1818Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final ButtonView btnEvaluateP1818;

    @NonNull
    public final AppCompatButton nextBnt;

    @NonNull
    public final AppCompatTextView serviceCategoryName;

    @NonNull
    public final AppCompatImageView serviceInfo;

    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * Not a plain view: bind finds the child with ID viewStep1 and passes it to
     * ViewP1818Step1Binding.bind, so this field exposes that included layout's own views;
     * viewStep2 is built the same way.
     */
    @NonNull
    public final ViewP1818Step1Binding viewStep1;

    @NonNull
    public final ViewP1818Step2Binding viewStep2;

    private FragmentP1818Binding(@NonNull ConstraintLayout rootView,
                                 @NonNull AppCompatImageView backIcon,
                                 @NonNull ButtonView btnEvaluateP1818,
                                 @NonNull AppCompatButton nextBnt,
                                 @NonNull AppCompatTextView serviceCategoryName,
                                 @NonNull AppCompatImageView serviceInfo,
                                 @NonNull ConstraintLayout toolbar,
                                 @NonNull ViewP1818Step1Binding viewStep1,
                                 @NonNull ViewP1818Step2Binding viewStep2) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.btnEvaluateP1818 = btnEvaluateP1818;
        this.nextBnt = nextBnt;
        this.serviceCategoryName = serviceCategoryName;
        this.serviceInfo = serviceInfo;
        this.toolbar = toolbar;
        this.viewStep1 = viewStep1;
        this.viewStep2 = viewStep2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentP1818Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentP1818Binding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself, which bind needs;
        // a non-null parent still supplies layout params, and attaching is done by hand below only
        // when asked.
        View root = inflater.inflate(R.layout.fragment_p1818, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so a non-null parent is required in that
            // case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentP1818Binding bind(@NonNull View rootView) {
        // Each lookup assigns its ID to idx inside the call, so the message always names the view
        // that just came back null; the first missing view in lookup order is the one reported.
        int idx = 0;

        AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, idx = R.id.back_icon);
        if (backIcon == null) throw new NullPointerException(missing(rootView, idx));

        ButtonView btnEvaluateP1818 = ViewBindings.findChildViewById(rootView, idx = R.id.btnEvaluateP1818);
        if (btnEvaluateP1818 == null) throw new NullPointerException(missing(rootView, idx));

        AppCompatButton nextBnt = ViewBindings.findChildViewById(rootView, idx = R.id.next_bnt);
        if (nextBnt == null) throw new NullPointerException(missing(rootView, idx));

        AppCompatTextView serviceCategoryName =
                ViewBindings.findChildViewById(rootView, idx = R.id.serviceCategoryName);
        if (serviceCategoryName == null) throw new NullPointerException(missing(rootView, idx));

        AppCompatImageView serviceInfo = ViewBindings.findChildViewById(rootView, idx = R.id.serviceInfo);
        if (serviceInfo == null) throw new NullPointerException(missing(rootView, idx));

        ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, idx = R.id.toolbar);
        if (toolbar == null) throw new NullPointerException(missing(rootView, idx));

        View viewStep1View = ViewBindings.findChildViewById(rootView, idx = R.id.viewStep1);
        if (viewStep1View == null) throw new NullPointerException(missing(rootView, idx));
        ViewP1818Step1Binding viewStep1 = ViewP1818Step1Binding.bind(viewStep1View);

        View viewStep2View = ViewBindings.findChildViewById(rootView, idx = R.id.viewStep2);
        if (viewStep2View == null) throw new NullPointerException(missing(rootView, idx));
        ViewP1818Step2Binding viewStep2 = ViewP1818Step2Binding.bind(viewStep2View);

        // The cast raises ClassCastException if the root is not a ConstraintLayout, and only after
        // every child lookup has passed.
        return new FragmentP1818Binding((ConstraintLayout) rootView, backIcon, btnEvaluateP1818,
                nextBnt, serviceCategoryName, serviceInfo, toolbar, viewStep1, viewStep2);
    }

    private static String missing(@NonNull View rootView, int id) {
        // getResourceName gives a package:type/entry string, for example one ending in
        // id/back_icon for the first lookup; it throws Resources.NotFoundException for an ID these
        // resources do not define.
        String resName = rootView.getResources().getResourceName(id);
        return "Missing required view with ID: " + resName;
    }
}
