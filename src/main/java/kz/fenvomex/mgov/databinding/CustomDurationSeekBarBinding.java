/*
 * Binds the custom_duration_seek_bar layout, a LinearLayout root holding three required views,
 * using the same inflate-then-bind flow as the other bindings. Its seek bar is looked up by
 * seek_bar, a different id from the seekBar used by the document and driver license bindings.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.SeekBarWithText;

public final class CustomDurationSeekBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView issueDateTv;

  @NonNull
  public final SeekBarWithText seekBar;

  @NonNull
  public final TextView validDateTv;

  private CustomDurationSeekBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView issueDateTv, @NonNull SeekBarWithText seekBar,
      @NonNull TextView validDateTv) {
    this.rootView = rootView;
    this.issueDateTv = issueDateTv;
    this.seekBar = seekBar;
    this.validDateTv = validDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDurationSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDurationSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, if any, only provides layout params for the root.
    View root = inflater.inflate(R.layout.custom_duration_seek_bar, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDurationSeekBarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Three lookups run in order: issue_date_tv, seek_bar, then valid_date_tv. The first absent
    // one breaks out with id set to it.
    missingId: {
      id = R.id.issue_date_tv;
      TextView issueDateTv = ViewBindings.findChildViewById(rootView, id);
      if (issueDateTv == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBarWithText seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.valid_date_tv;
      TextView validDateTv = ViewBindings.findChildViewById(rootView, id);
      if (validDateTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three views
      // were found.
      return new CustomDurationSeekBarBinding((LinearLayout) rootView, issueDateTv, seekBar,
          validDateTv);
    }
    // With seek_bar missing, for instance, the message ends with the resource name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
