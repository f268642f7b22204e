/*
 * Gives typed access to the keys of the pin_keyboard layout: ten digit Buttons, two FrameLayouts
 * and an ImageView. Either inflate method inflates that layout and passes its root to bind. bind
 * resolves the thirteen views by id in field order and constructs the instance only when all are
 * present. A missing id ends bind with a NullPointerException naming it. The root is kept as a
 * plain View and never cast, so its class is not checked.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class PinKeyboardBinding implements ViewBinding {
    /**
     * Declared as View, so getRoot returns the root without any class check. findChildViewById
     * still needs the root to be a ViewGroup: any other root makes the first lookup return null,
     * and bind throws naming button0.
     */
    @NonNull
    private final View rootView;

    /**
     * Ten Button fields, button0 through button9, are each bound from the id of the same name.
     * They are separate fields rather than an array, so code that handles every digit must name
     * each one.
     */
    @NonNull
    public final Button button0;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button button4;

    @NonNull
    public final Button button5;

    @NonNull
    public final Button button6;

    @NonNull
    public final Button button7;

    @NonNull
    public final Button button8;

    @NonNull
    public final Button button9;

    /**
     * buttonDelete and buttonFingerprint are typed FrameLayout, not Button. The layout must
     * declare FrameLayout or a subclass under those ids, or bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout buttonDelete;

    @NonNull
    public final FrameLayout buttonFingerprint;

    /**
     * Looked up from the root like every other view, not from inside buttonFingerprint, so it is
     * found wherever it sits under the root.
     */
    @NonNull
    public final ImageView ivFingerprint;

    /**
     * Private; it only stores references that bind has already checked. Ten consecutive parameters
     * share the Button type, so arguments swapped at the call would compile but tie keys to the
     * wrong fields.
     */
    private PinKeyboardBinding(@NonNull View rootView, @NonNull Button button0,
            @NonNull Button button1, @NonNull Button button2, @NonNull Button button3,
            @NonNull Button button4, @NonNull Button button5, @NonNull Button button6,
            @NonNull Button button7, @NonNull Button button8, @NonNull Button button9,
            @NonNull FrameLayout buttonDelete, @NonNull FrameLayout buttonFingerprint,
            @NonNull ImageView ivFingerprint) {
        this.rootView = rootView;
        this.button0 = button0;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.buttonDelete = buttonDelete;
        this.buttonFingerprint = buttonFingerprint;
        this.ivFingerprint = ivFingerprint;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root exactly as bind received it, with no narrowing.
        return rootView;
    }

    @NonNull
    public static PinKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params. When attachToParent is true, addView needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.pin_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any View, because no cast is applied to the root. The 13 lookups run in field order.
     */
    @NonNull
    public static PinKeyboardBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        missingId: {
            // If the layout had every digit but lacked buttonDelete, ten lookups succeed, and the
            // break fires with id set to R.id.buttonDelete.
            id = R.id.button0;
            Button button0 = ViewBindings.findChildViewById(rootView, id);
            if (button0 == null) {
                break missingId;
            }

            id = R.id.button1;
            Button button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            Button button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.button4;
            Button button4 = ViewBindings.findChildViewById(rootView, id);
            if (button4 == null) {
                break missingId;
            }

            id = R.id.button5;
            Button button5 = ViewBindings.findChildViewById(rootView, id);
            if (button5 == null) {
                break missingId;
            }

            id = R.id.button6;
            Button button6 = ViewBindings.findChildViewById(rootView, id);
            if (button6 == null) {
                break missingId;
            }

            id = R.id.button7;
            Button button7 = ViewBindings.findChildViewById(rootView, id);
            if (button7 == null) {
                break missingId;
            }

            id = R.id.button8;
            Button button8 = ViewBindings.findChildViewById(rootView, id);
            if (button8 == null) {
                break missingId;
            }

            id = R.id.button9;
            Button button9 = ViewBindings.findChildViewById(rootView, id);
            if (button9 == null) {
                break missingId;
            }

            id = R.id.buttonDelete;
            FrameLayout buttonDelete = ViewBindings.findChildViewById(rootView, id);
            if (buttonDelete == null) {
                break missingId;
            }

            id = R.id.buttonFingerprint;
            FrameLayout buttonFingerprint = ViewBindings.findChildViewById(rootView, id);
            if (buttonFingerprint == null) {
                break missingId;
            }

            id = R.id.ivFingerprint;
            ImageView ivFingerprint = ViewBindings.findChildViewById(rootView, id);
            if (ivFingerprint == null) {
                break missingId;
            }

            // rootView is passed as is, followed by the digit Buttons in order 0 to 9, matching
            // the constructor's parameters.
            return new PinKeyboardBinding(rootView, button0, button1, button2, button3, button4,
                    button5, button6, button7, button8, button9, buttonDelete, buttonFingerprint,
                    ivFingerprint);
        }
        // getResourceName expands the failed id into its full resource name, so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
