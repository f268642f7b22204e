/*
 * Inflates the fragment_seller_first_step layout and gathers its views into one object, so callers
 * reach them through typed final fields instead of repeated id lookups. Both inflate overloads end
 * in bind. bind checks each required id under the given root in a fixed order and builds the
 * instance through the private constructor only once all are found. The first id with no matching
 * descendant stops binding with a NullPointerException naming that id, so a half-filled binding is
 * never returned. After construction the fields never change and simply point at views owned by
 * the inflated hierarchy.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.LabelCustomView;

/**
 * Instances come only from bind, so every field is non-null and refers to a view found under
 * getRoot() at binding time. The fields are not refreshed if views are later added to or removed
 * from the hierarchy.
 */
public final class FragmentSellerFirstStepBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object bind received, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LabelCustomView autoCategory;

    @NonNull
    public final LabelCustomView autoColorName;

    @NonNull
    public final LinearLayout autoFeatures;

    @NonNull
    public final AppCompatTextView autoInfoTitle;

    @NonNull
    public final LabelCustomView autoModel;

    @NonNull
    public final LabelCustomView autoRegNum;

    @NonNull
    public final LabelCustomView autoTonnageMax;

    @NonNull
    public final LabelCustomView autoWeight;

    @NonNull
    public final LabelCustomView autoYear;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final LabelCustomView bodyNum;

    @NonNull
    public final ButtonView btnEvaluateReg01;

    @NonNull
    public final LabelCustomView chassisNum;

    @NonNull
    public final LinearLayout chooseAutoView;

    @NonNull
    public final TextView descriptorText;

    /**
     * Typed as plain View, so bind accepts any view class for this id and only View methods are
     * available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LabelCustomView fullName;

    @NonNull
    public final LabelCustomView motorNum;

    @NonNull
    public final LabelCustomView motorPower;

    @NonNull
    public final LabelCustomView motorVolume;

    @NonNull
    public final Button nextBtn;

    @NonNull
    public final TextView noAutoTitle;

    @NonNull
    public final LabelCustomView osobOtmetki;

    /**
     * Unlike the other fields, this one is not looked up by id. bind fills it with the root view
     * itself, so it and getRoot() return the same object.
     */
    @NonNull
    public final RelativeLayout rootReg01;

    @NonNull
    public final AppCompatImageView serviceInfo;

    @NonNull
    public final AppCompatTextView serviceTitle;

    @NonNull
    public final LabelCustomView srtSDate;

    @NonNull
    public final LabelCustomView srtsSerNum;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the views exactly as bind passes them, with no checks of its own. The argument order
     * must match bind's call at the end of its labeled block. Many neighbouring parameters share
     * the LabelCustomView type, so a swapped pair would still compile and bind the wrong views.
     */
    private FragmentSellerFirstStepBinding(@NonNull RelativeLayout rootView,
        @NonNull LabelCustomView autoCategory, @NonNull LabelCustomView autoColorName,
        @NonNull LinearLayout autoFeatures, @NonNull AppCompatTextView autoInfoTitle,
        @NonNull LabelCustomView autoModel, @NonNull LabelCustomView autoRegNum,
        @NonNull LabelCustomView autoTonnageMax, @NonNull LabelCustomView autoWeight,
        @NonNull LabelCustomView autoYear, @NonNull AppCompatImageView backIcon,
        @NonNull LabelCustomView bodyNum, @NonNull ButtonView btnEvaluateReg01,
        @NonNull LabelCustomView chassisNum, @NonNull LinearLayout chooseAutoView,
        @NonNull TextView descriptorText, @NonNull View divider, @NonNull LabelCustomView fullName,
        @NonNull LabelCustomView motorNum, @NonNull LabelCustomView motorPower,
        @NonNull LabelCustomView motorVolume, @NonNull Button nextBtn,
        @NonNull TextView noAutoTitle, @NonNull LabelCustomView osobOtmetki,
        @NonNull RelativeLayout rootReg01, @NonNull AppCompatImageView serviceInfo,
        @NonNull AppCompatTextView serviceTitle, @NonNull LabelCustomView srtSDate,
        @NonNull LabelCustomView srtsSerNum, @NonNull AppCompatTextView title,
        @NonNull TextView titleText) {
        this.rootView = rootView;
        this.autoCategory = autoCategory;
        this.autoColorName = autoColorName;
        this.autoFeatures = autoFeatures;
        this.autoInfoTitle = autoInfoTitle;
        this.autoModel = autoModel;
        this.autoRegNum = autoRegNum;
        this.autoTonnageMax = autoTonnageMax;
        this.autoWeight = autoWeight;
        this.autoYear = autoYear;
        this.backIcon = backIcon;
        this.bodyNum = bodyNum;
        this.btnEvaluateReg01 = btnEvaluateReg01;
        this.chassisNum = chassisNum;
        this.chooseAutoView = chooseAutoView;
        this.descriptorText = descriptorText;
        this.divider = divider;
        this.fullName = fullName;
        this.motorNum = motorNum;
        this.motorPower = motorPower;
        this.motorVolume = motorVolume;
        this.nextBtn = nextBtn;
        this.noAutoTitle = noAutoTitle;
        this.osobOtmetki = osobOtmetki;
        this.rootReg01 = rootReg01;
        this.serviceInfo = serviceInfo;
        this.serviceTitle = serviceTitle;
        this.srtSDate = srtSDate;
        this.srtsSerNum = srtsSerNum;
        this.title = title;
        this.titleText = titleText;
    }

    /**
     * Returns the outermost view of the bound layout, which is the very view that was passed to
     * bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams.
     * The caller must add the returned root to a container itself.
     */
    @NonNull
    public static FragmentSellerFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSellerFirstStepBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching, so inflate returns the layout's own root rather than
        // the parent. parent is still given so LayoutInflater can build LayoutParams for the root
        // from its layout_ attributes.
        View root = inflater.inflate(R.layout.fragment_seller_first_step, parent, false);
        // Adding the view by hand means bind always receives the layout root. With attachToParent
        // true and a null parent, addView is called on null and throws a NullPointerException
        // before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required view is missing, bind throws here. When attachToParent was true, the
        // inflated root has already been added to parent by that point.
        return bind(root);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches only the children of
     * rootView and their subtrees, never rootView itself. A non-ViewGroup root therefore makes the
     * first id report as missing. A view that has the id but a different class from the declared
     * local fails with ClassCastException at the assignment, where the generic result is cast.
     */
    @NonNull
    public static FragmentSellerFirstStepBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break leaves this block with id still set to the lookup that failed. The return at the
        // block's end is reached only when every lookup succeeded, so the code after the block
        // runs only for failures.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so only the earliest
            // missing view is reported. For example, a layout lacking both autoCategory and
            // titleText reports autoCategory.
            id = R.id.autoCategory;
            LabelCustomView autoCategory = ViewBindings.findChildViewById(rootView, id);
            if (autoCategory == null) {
                break missingId;
            }

            id = R.id.autoColorName;
            LabelCustomView autoColorName = ViewBindings.findChildViewById(rootView, id);
            if (autoColorName == null) {
                break missingId;
            }

            id = R.id.auto_features;
            LinearLayout autoFeatures = ViewBindings.findChildViewById(rootView, id);
            if (autoFeatures == null) {
                break missingId;
            }

            id = R.id.auto_info_title;
            AppCompatTextView autoInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (autoInfoTitle == null) {
                break missingId;
            }

            id = R.id.autoModel;
            LabelCustomView autoModel = ViewBindings.findChildViewById(rootView, id);
            if (autoModel == null) {
                break missingId;
            }

            id = R.id.autoRegNum;
            LabelCustomView autoRegNum = ViewBindings.findChildViewById(rootView, id);
            if (autoRegNum == null) {
                break missingId;
            }

            id = R.id.autoTonnageMax;
            LabelCustomView autoTonnageMax = ViewBindings.findChildViewById(rootView, id);
            if (autoTonnageMax == null) {
                break missingId;
            }

            id = R.id.autoWeight;
            LabelCustomView autoWeight = ViewBindings.findChildViewById(rootView, id);
            if (autoWeight == null) {
                break missingId;
            }

            id = R.id.autoYear;
            LabelCustomView autoYear = ViewBindings.findChildViewById(rootView, id);
            if (autoYear == null) {
                break missingId;
            }

            id = R.id.back_icon;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.bodyNum;
            LabelCustomView bodyNum = ViewBindings.findChildViewById(rootView, id);
            if (bodyNum == null) {
                break missingId;
            }

            id = R.id.btnEvaluateReg01;
            ButtonView btnEvaluateReg01 = ViewBindings.findChildViewById(rootView, id);
            if (btnEvaluateReg01 == null) {
                break missingId;
            }

            id = R.id.chassisNum;
            LabelCustomView chassisNum = ViewBindings.findChildViewById(rootView, id);
            if (chassisNum == null) {
                break missingId;
            }

            id = R.id.choose_auto_view;
            LinearLayout chooseAutoView = ViewBindings.findChildViewById(rootView, id);
            if (chooseAutoView == null) {
                break missingId;
            }

            id = R.id.descriptorText;
            TextView descriptorText = ViewBindings.findChildViewById(rootView, id);
            if (descriptorText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.fullName;
            LabelCustomView fullName = ViewBindings.findChildViewById(rootView, id);
            if (fullName == null) {
                break missingId;
            }

            id = R.id.motorNum;
            LabelCustomView motorNum = ViewBindings.findChildViewById(rootView, id);
            if (motorNum == null) {
                break missingId;
            }

            id = R.id.motorPower;
            LabelCustomView motorPower = ViewBindings.findChildViewById(rootView, id);
            if (motorPower == null) {
                break missingId;
            }

            id = R.id.motorVolume;
            LabelCustomView motorVolume = ViewBindings.findChildViewById(rootView, id);
            if (motorVolume == null) {
                break missingId;
            }

            id = R.id.next_btn;
            Button nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.no_auto_title;
            TextView noAutoTitle = ViewBindings.findChildViewById(rootView, id);
            if (noAutoTitle == null) {
                break missingId;
            }

            id = R.id.osobOtmetki;
            LabelCustomView osobOtmetki = ViewBindings.findChildViewById(rootView, id);
            if (osobOtmetki == null) {
                break missingId;
            }

            // This is a cast rather than a lookup because the field stands for the root, which
            // findChildViewById cannot return. A root that is not a RelativeLayout throws
            // ClassCastException here, after the earlier lookups have already passed.
            RelativeLayout rootReg01 = (RelativeLayout) rootView;

            id = R.id.service_info;
            AppCompatImageView serviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (serviceInfo == null) {
                break missingId;
            }

            id = R.id.service_title;
            AppCompatTextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
            if (serviceTitle == null) {
                break missingId;
            }

            id = R.id.srtSDate;
            LabelCustomView srtSDate = ViewBindings.findChildViewById(rootView, id);
            if (srtSDate == null) {
                break missingId;
            }

            id = R.id.srtsSerNum;
            LabelCustomView srtsSerNum = ViewBindings.findChildViewById(rootView, id);
            if (srtsSerNum == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The same root is cast again for the private rootView field, so rootView and
            // rootReg01 end up as one object.
            return new FragmentSellerFirstStepBinding((RelativeLayout) rootView, autoCategory,
                autoColorName, autoFeatures, autoInfoTitle, autoModel, autoRegNum, autoTonnageMax,
                autoWeight, autoYear, backIcon, bodyNum, btnEvaluateReg01, chassisNum,
                chooseAutoView, descriptorText, divider, fullName, motorNum, motorPower,
                motorVolume, nextBtn, noAutoTitle, osobOtmetki, rootReg01, serviceInfo,
                serviceTitle, srtSDate, srtsSerNum, title, titleText);
        }
        // Runs only after a break, with id still holding the lookup that failed. getResourceName
        // returns the full package:type/entry form, e.g. "kz.fenvomex.mgov:id/autoCategory". An id
        // unknown to these resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so it passes out through both inflate overloads
        // without being declared. The message is the fixed prefix followed by the resource name of
        // the failing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
