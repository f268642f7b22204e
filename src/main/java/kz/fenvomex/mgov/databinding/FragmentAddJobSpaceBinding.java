/*
 * Binds the job-space layout, a LinearLayout root with one MGovEditText and one ButtonView, to
 * final fields. inflate creates the views from R.layout.fragment_add_job_space and passes the root
 * to bind. bind checks both ids and throws NullPointerException naming the first absent one, so
 * the two views are returned together or not at all.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovEditText;

public final class FragmentAddJobSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MGovEditText jobTitleEditText;

  @NonNull
  public final ButtonView saveButton;

  private FragmentAddJobSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull MGovEditText jobTitleEditText, @NonNull ButtonView saveButton) {
    this.rootView = rootView;
    this.jobTitleEditText = jobTitleEditText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddJobSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddJobSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the view is only added once, by the explicit addView below. Setting
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_add_job_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddJobSpaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // If jobTitleEditText is missing, the break happens before saveButton is looked up. The error
    // then names jobTitleEditText even when both views are absent.
    missingId: {
      id = R.id.jobTitleEditText;
      MGovEditText jobTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleEditText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentAddJobSpaceBinding((LinearLayout) rootView, jobTitleEditText, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
