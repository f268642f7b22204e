/*
 * Turns the fragment_verify_identity layout into one object of typed references under a
 * ConstraintLayout root: one image view, six text views and one plain View. Both inflate overloads
 * end in bind, which looks up the eight children by id in field order. It returns a binding only
 * when all of them exist, and otherwise throws naming the first one missing. getRoot returns the
 * ConstraintLayout type, so callers get the layout's own API without a cast.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

public final class FragmentVerifyIdentityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvTakeVideoCheck;

  /**
   * Declared as plain View, so only View methods are available; callers needing a subtype must
   * cast.
   */
  @NonNull
  public final View view18;

  /**
   * Private; bind is its only caller, after checking every argument for null.
   */
  private FragmentVerifyIdentityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView5, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView8,
      @NonNull TextView tvTakeVideoCheck, @NonNull View view18) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.tvTakeVideoCheck = tvTakeVideoCheck;
    this.view18 = view18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so nothing is attached and root layout params are
    // not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the inflated root; when attachToParent is true,
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_verify_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants for one id; the first that returns null stops the
   * rest, so a layout missing both textView5 and view18 reports only textView5.
   */
  @NonNull
  public static FragmentVerifyIdentityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvTakeVideoCheck;
      TextView tvTakeVideoCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeVideoCheck == null) {
        break missingId;
      }

      id = R.id.view18;
      // Any view type satisfies this lookup, since the local and the field are plain View.
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      // Unlike the LinearLayout bindings above, the root is cast to ConstraintLayout; another root
      // type throws ClassCastException here.
      return new FragmentVerifyIdentityBinding((ConstraintLayout) rootView, imageView5, textView3,
          textView4, textView5, textView6, textView8, tvTakeVideoCheck, view18);
    }
    // The message gives the full resource name, e.g. "kz.fenvomex.mgov:id/view18".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
