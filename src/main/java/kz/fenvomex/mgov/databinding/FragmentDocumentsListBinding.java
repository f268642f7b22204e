/*
 * Wraps the documents-list layout, whose root must be a LinearLayout, and holds its toolbar child.
 * Both inflate overloads end in bind, and bind can also be called on a view that was already
 * inflated. Bind does a single lookup and either builds the holder or throws with the name of the
 * missing ID.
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
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentDocumentsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MGovToolbar mGovToolbar;

  private FragmentDocumentsListBinding(@NonNull LinearLayout rootView,
      @NonNull MGovToolbar mGovToolbar) {
    this.rootView = rootView;
    this.mGovToolbar = mGovToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from the container without adding it. The view is added below only on request, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_documents_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      MGovToolbar mGovToolbar = ViewBindings.findChildViewById(rootView, R.id.mGovToolbar);
      if (mGovToolbar == null) {
        // The resource name is resolved here inside the block, so the throw after the block only
        // has to build the message.
        missingId = rootView.getResources().getResourceName(R.id.mGovToolbar);
        break missingId;
      }
      return new FragmentDocumentsListBinding((LinearLayout) rootView, mGovToolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
