/*
 * Turns the fragment_pension_601 layout into one object that holds typed references to its views.
 * `inflate` builds the view tree and passes its root to `bind`. `bind` looks up six required child
 * views by ID and wraps them, together with the root, in an immutable instance. Callers read each
 * view through a public final field and the root through `getRoot`. If any required view is
 * absent, `bind` throws, so a returned binding never holds a null field.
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
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentPension601Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View devider;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final MGovToolbar mGovToolbar;

  @NonNull
  public final LinearLayout pensionSavings6mount;

  @NonNull
  public final RecyclerView porogFirstInfo601;

  @NonNull
  public final RecyclerView summFirstDetails601;

  /**
   * Private, so `bind` is the only place that creates an instance, and it does so only after every
   * lookup has succeeded.
   */
  private FragmentPension601Binding(@NonNull LinearLayout rootView, @NonNull View devider,
      @NonNull ProgressBar horizontalProgress, @NonNull MGovToolbar mGovToolbar,
      @NonNull LinearLayout pensionSavings6mount, @NonNull RecyclerView porogFirstInfo601,
      @NonNull RecyclerView summFirstDetails601) {
    this.rootView = rootView;
    this.devider = devider;
    this.horizontalProgress = horizontalProgress;
    this.mGovToolbar = mGovToolbar;
    this.pensionSavings6mount = pensionSavings6mount;
    this.porogFirstInfo601 = porogFirstInfo601;
    this.summFirstDetails601 = summFirstDetails601;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPension601Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPension601Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` lets the root's layout params resolve against it. Attach is still `false`
    // so that `inflate` returns the layout's own root rather than `parent`, and `bind` needs that
    // root.
    View root = inflater.inflate(R.layout.fragment_pension_601, parent, false);
    if (attachToParent) {
      // When `attachToParent` is true, `parent` must be non-null, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPension601Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // `id` always holds the ID tried last. For example, if `devider` is found but
    // `horizontalProgress` is not, the break leaves `id` at `R.id.horizontalProgress`, and the
    // four later lookups never run.
    missingId: {
      id = R.id.devider;
      View devider = ViewBindings.findChildViewById(rootView, id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.horizontalProgress;
      ProgressBar horizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }

      id = R.id.mGovToolbar;
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mGovToolbar == null) {
        break missingId;
      }

      id = R.id.pension_savings_6mount;
      LinearLayout pensionSavings6mount = ViewBindings.findChildViewById(rootView, id);
      if (pensionSavings6mount == null) {
        break missingId;
      }

      id = R.id.porogFirst_info601;
      RecyclerView porogFirstInfo601 = ViewBindings.findChildViewById(rootView, id);
      if (porogFirstInfo601 == null) {
        break missingId;
      }

      id = R.id.summFirst_details601;
      RecyclerView summFirstDetails601 = ViewBindings.findChildViewById(rootView, id);
      if (summFirstDetails601 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast throws `ClassCastException`
      // if the root is not a `LinearLayout`.
      return new FragmentPension601Binding((LinearLayout) rootView, devider, horizontalProgress,
          mGovToolbar, pensionSavings6mount, porogFirstInfo601, summFirstDetails601);
    }
    // `getResourceName` yields the full "package:id/entry" form, so the message names the exact
    // missing ID rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
