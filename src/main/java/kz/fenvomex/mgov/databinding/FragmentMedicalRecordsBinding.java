/*
 * Inflates or binds the fragment_medical_records layout and holds typed references to seven
 * required child views under a LinearLayout root. Both inflate overloads end in bind, which looks
 * up each id in a fixed order and either builds the holder or throws, naming the first id it could
 * not find. The public fields are final and set once in the private constructor, so a binding
 * keeps the views of the tree it was created from.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.EmptyCustomView;

public final class FragmentMedicalRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWrongData;

  @NonNull
  public final EmptyCustomView emptyListMedical;

  @NonNull
  public final NestedScrollView medRecordsScrollView;

  @NonNull
  public final LinearLayout medicalCardView;

  @NonNull
  public final RecyclerView medicalRecordsInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private FragmentMedicalRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnWrongData, @NonNull EmptyCustomView emptyListMedical,
      @NonNull NestedScrollView medRecordsScrollView, @NonNull LinearLayout medicalCardView,
      @NonNull RecyclerView medicalRecordsInfo, @NonNull ProgressBar progressBar,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.btnWrongData = btnWrongData;
    this.emptyListMedical = emptyListMedical;
    this.medRecordsScrollView = medRecordsScrollView;
    this.medicalCardView = medicalCardView;
    this.medicalRecordsInfo = medicalRecordsInfo;
    this.progressBar = progressBar;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicalRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicalRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and the explicit
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_medical_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicalRecordsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so breaking out of this labeled block leaves id
    // set to the first view that was not found; the checks run in field order, so with both
    // progressBar and shimmer_view absent only progressBar is reported.
    missingId: {
      id = R.id.btnWrongData;
      // findChildViewById searches beneath rootView, not rootView itself, and yields null when
      // rootView is not a ViewGroup or holds no view with this id.
      Button btnWrongData = ViewBindings.findChildViewById(rootView, id);
      if (btnWrongData == null) {
        break missingId;
      }

      id = R.id.empty_list_medical;
      EmptyCustomView emptyListMedical = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMedical == null) {
        break missingId;
      }

      id = R.id.medRecordsScrollView;
      NestedScrollView medRecordsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (medRecordsScrollView == null) {
        break missingId;
      }

      id = R.id.medical_card_view;
      LinearLayout medicalCardView = ViewBindings.findChildViewById(rootView, id);
      if (medicalCardView == null) {
        break missingId;
      }

      id = R.id.medicalRecordsInfo;
      RecyclerView medicalRecordsInfo = ViewBindings.findChildViewById(rootView, id);
      if (medicalRecordsInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentMedicalRecordsBinding((LinearLayout) rootView, btnWrongData,
          emptyListMedical, medRecordsScrollView, medicalCardView, medicalRecordsInfo, progressBar,
          shimmerView);
    }
    // A missing view is reported as NullPointerException carrying the full resource name, e.g.
    // "Missing required view with ID: kz.fenvomex.mgov:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
