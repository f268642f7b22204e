/*
 * Binds an added-file row: a LinearLayout root with a count TextView, a name TextView and a remove
 * Button. inflate builds it from view_p7001_added_files and bind resolves the three children,
 * throwing if any is absent.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;

/**
 * Created only through bind; the private constructor accepts the found views without checks of its
 * own.
 */
public final class ViewP7001AddedFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camelCase while bind looks up snake_case R.id constants. For example,
   * view_p7001_added_files_count fills viewP7001AddedFilesCount.
   */
  @NonNull
  public final TextView viewP7001AddedFilesCount;

  @NonNull
  public final TextView viewP7001AddedFilesName;

  @NonNull
  public final Button viewP7001AddedFilesRemove;

  private ViewP7001AddedFilesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewP7001AddedFilesCount, @NonNull TextView viewP7001AddedFilesName,
      @NonNull Button viewP7001AddedFilesRemove) {
    this.rootView = rootView;
    this.viewP7001AddedFilesCount = viewP7001AddedFilesCount;
    this.viewP7001AddedFilesName = viewP7001AddedFilesName;
    this.viewP7001AddedFilesRemove = viewP7001AddedFilesRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewP7001AddedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewP7001AddedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added with addView when attachToParent is true, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.view_p7001_added_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewP7001AddedFilesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if the name view is missing, the count lookup succeeds first and id is left at
    // R.id.view_p7001_added_files_name, which the thrown message then names.
    missingId: {
      id = R.id.view_p7001_added_files_count;
      TextView viewP7001AddedFilesCount = ViewBindings.findChildViewById(rootView, id);
      if (viewP7001AddedFilesCount == null) {
        break missingId;
      }

      id = R.id.view_p7001_added_files_name;
      TextView viewP7001AddedFilesName = ViewBindings.findChildViewById(rootView, id);
      if (viewP7001AddedFilesName == null) {
        break missingId;
      }

      id = R.id.view_p7001_added_files_remove;
      Button viewP7001AddedFilesRemove = ViewBindings.findChildViewById(rootView, id);
      if (viewP7001AddedFilesRemove == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the root type; any other root throws ClassCastException.
      return new ViewP7001AddedFilesBinding((LinearLayout) rootView, viewP7001AddedFilesCount,
          viewP7001AddedFilesName, viewP7001AddedFilesRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
