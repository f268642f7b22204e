/*
 * Wraps the item_p4042 layout, a LinearLayout root with eight required children (a plain View, six
 * TextViews and a RadioButton), in typed final fields. Callers get an instance from either inflate
 * overload, or from bind on a tree they already have. Every path runs the same lookups in bind.
 * Besides these references the class keeps no state.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class ItemP4042Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Plain View type, so the divider id may refer to any view class.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView fioText;

    @NonNull
    public final TextView fullName;

    @NonNull
    public final TextView iinUser;

    @NonNull
    public final TextView iinUserText;

    @NonNull
    public final TextView registeredText;

    /**
     * Declared as RadioButton, so the view under remove_user_property must be one.
     * findChildViewById returns a generic type, and the assignment in bind casts it.
     */
    @NonNull
    public final RadioButton removeUserProperty;

    @NonNull
    public final TextView typeRegistration;

    private ItemP4042Binding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull TextView fioText, @NonNull TextView fullName, @NonNull TextView iinUser,
            @NonNull TextView iinUserText, @NonNull TextView registeredText,
            @NonNull RadioButton removeUserProperty, @NonNull TextView typeRegistration) {
        this.rootView = rootView;
        this.divider = divider;
        this.fioText = fioText;
        this.fullName = fullName;
        this.iinUser = iinUser;
        this.iinUserText = iinUserText;
        this.registeredText = registeredText;
        this.removeUserProperty = removeUserProperty;
        this.typeRegistration = typeRegistration;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemP4042Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemP4042Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, leaving the addView below as the only attach. That call needs
        // parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_p4042, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemP4042Binding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Eight lookups run in order from divider to type_registration, each storing its id first.
        // Example: with divider and fio_text present but full_name absent, the block breaks after
        // the third lookup with id equal to R.id.full_name, and iin_user onward are never checked.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.fio_text;
            TextView fioText = ViewBindings.findChildViewById(rootView, id);
            if (fioText == null) {
                break missingId;
            }

            id = R.id.full_name;
            TextView fullName = ViewBindings.findChildViewById(rootView, id);
            if (fullName == null) {
                break missingId;
            }

            id = R.id.iin_user;
            TextView iinUser = ViewBindings.findChildViewById(rootView, id);
            if (iinUser == null) {
                break missingId;
            }

            id = R.id.iin_user_text;
            TextView iinUserText = ViewBindings.findChildViewById(rootView, id);
            if (iinUserText == null) {
                break missingId;
            }

            id = R.id.registered_text;
            TextView registeredText = ViewBindings.findChildViewById(rootView, id);
            if (registeredText == null) {
                break missingId;
            }

            id = R.id.remove_user_property;
            RadioButton removeUserProperty = ViewBindings.findChildViewById(rootView, id);
            if (removeUserProperty == null) {
                break missingId;
            }

            id = R.id.type_registration;
            TextView typeRegistration = ViewBindings.findChildViewById(rootView, id);
            if (typeRegistration == null) {
                break missingId;
            }

            // All eight found; the LinearLayout cast throws ClassCastException for any other root
            // type.
            return new ItemP4042Binding((LinearLayout) rootView, divider, fioText, fullName,
                    iinUser, iinUserText, registeredText, removeUserProperty, typeRegistration);
        }
        // The missing view is reported as a NullPointerException whose message is the id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
