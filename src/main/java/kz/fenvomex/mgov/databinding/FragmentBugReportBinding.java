/*
 * Maps the fragment_bug_report layout onto fields. These are three EditTexts for name, contact and
 * description with their title labels, a files RecyclerView, a send button, a ConstraintLayout
 * with ID btnAddDocument, file-name labels and an MGovToolbar. inflate creates the tree and passes
 * it to bind, which resolves fifteen children in declaration order and builds the binding only
 * when every lookup succeeds. The first missing ID ends binding with a NullPointerException that
 * names it. The object returned by getRoot is the layout root, not the child bugReportRootView.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.MGovToolbar;

public final class FragmentBugReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, not a Button, so only ViewGroup and View methods apply to it
   * without a cast.
   */
  @NonNull
  public final ConstraintLayout btnAddDocument;

  /**
   * AppCompatButton extends Button, so plain Button methods work on it.
   */
  @NonNull
  public final AppCompatButton btnSendFiles;

  @NonNull
  public final EditText bugReportEtBugDescription;

  @NonNull
  public final EditText bugReportEtContact;

  @NonNull
  public final EditText bugReportEtName;

  @NonNull
  public final RecyclerView bugReportFilesList;

  @NonNull
  public final MGovToolbar bugReportMGovToolbar;

  /**
   * A descendant found by ID; the layout root is kept separately in rootView and is the object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout bugReportRootView;

  @NonNull
  public final TextView bugReportTitle;

  @NonNull
  public final TextView bugReportTitleBugDescription;

  @NonNull
  public final TextView bugReportTitleContact;

  @NonNull
  public final TextView bugReportTitleName;

  @NonNull
  public final TextView choosedFileName;

  /**
   * Its resource ID is choosed_file_title in snake case, unlike the camel-case IDs around it, so
   * searching the layout for choosedFileTitle will not find it.
   */
  @NonNull
  public final TextView choosedFileTitle;

  @NonNull
  public final TextView textChooseBtn;

  /**
   * Private, so instances exist only after bind has located all fifteen children.
   */
  private FragmentBugReportBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnAddDocument, @NonNull AppCompatButton btnSendFiles,
      @NonNull EditText bugReportEtBugDescription, @NonNull EditText bugReportEtContact,
      @NonNull EditText bugReportEtName, @NonNull RecyclerView bugReportFilesList,
      @NonNull MGovToolbar bugReportMGovToolbar, @NonNull LinearLayout bugReportRootView,
      @NonNull TextView bugReportTitle, @NonNull TextView bugReportTitleBugDescription,
      @NonNull TextView bugReportTitleContact, @NonNull TextView bugReportTitleName,
      @NonNull TextView choosedFileName, @NonNull TextView choosedFileTitle,
      @NonNull TextView textChooseBtn) {
    this.rootView = rootView;
    this.btnAddDocument = btnAddDocument;
    this.btnSendFiles = btnSendFiles;
    this.bugReportEtBugDescription = bugReportEtBugDescription;
    this.bugReportEtContact = bugReportEtContact;
    this.bugReportEtName = bugReportEtName;
    this.bugReportFilesList = bugReportFilesList;
    this.bugReportMGovToolbar = bugReportMGovToolbar;
    this.bugReportRootView = bugReportRootView;
    this.bugReportTitle = bugReportTitle;
    this.bugReportTitleBugDescription = bugReportTitleBugDescription;
    this.bugReportTitleContact = bugReportTitleContact;
    this.bugReportTitleName = bugReportTitleName;
    this.choosedFileName = choosedFileName;
    this.choosedFileTitle = choosedFileTitle;
    this.textChooseBtn = textChooseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBugReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the addView below does it, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bug_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated tree whether or not it was attached, so a missing view
    // fails here even after addView has already added the root to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBugReportBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAddDocument;
      // The found view is cast on assignment, so a view with this ID of another class throws
      // ClassCastException rather than the named-ID error.
      ConstraintLayout btnAddDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDocument == null) {
        // Breaking out keeps id at R.id.btnAddDocument, so the message names this view and none of
        // the fourteen later lookups run.
        break missingId;
      }

      id = R.id.btnSendFiles;
      AppCompatButton btnSendFiles = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFiles == null) {
        break missingId;
      }

      id = R.id.bugReportEtBugDescription;
      EditText bugReportEtBugDescription = ViewBindings.findChildViewById(rootView, id);
      if (bugReportEtBugDescription == null) {
        break missingId;
      }

      id = R.id.bugReportEtContact;
      EditText bugReportEtContact = ViewBindings.findChildViewById(rootView, id);
      if (bugReportEtContact == null) {
        break missingId;
      }

      id = R.id.bugReportEtName;
      EditText bugReportEtName = ViewBindings.findChildViewById(rootView, id);
      if (bugReportEtName == null) {
        break missingId;
      }

      id = R.id.bugReportFilesList;
      RecyclerView bugReportFilesList = ViewBindings.findChildViewById(rootView, id);
      if (bugReportFilesList == null) {
        break missingId;
      }

      id = R.id.bugReportMGovToolbar;
      MGovToolbar bugReportMGovToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bugReportMGovToolbar == null) {
        break missingId;
      }

      id = R.id.bugReportRootView;
      // Must be found among the root's descendants; being the root itself would not satisfy this
      // lookup.
      LinearLayout bugReportRootView = ViewBindings.findChildViewById(rootView, id);
      if (bugReportRootView == null) {
        break missingId;
      }

      id = R.id.bugReportTitle;
      TextView bugReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (bugReportTitle == null) {
        break missingId;
      }

      id = R.id.bugReportTitleBugDescription;
      TextView bugReportTitleBugDescription = ViewBindings.findChildViewById(rootView, id);
      if (bugReportTitleBugDescription == null) {
        break missingId;
      }

      id = R.id.bugReportTitleContact;
      TextView bugReportTitleContact = ViewBindings.findChildViewById(rootView, id);
      if (bugReportTitleContact == null) {
        break missingId;
      }

      id = R.id.bugReportTitleName;
      TextView bugReportTitleName = ViewBindings.findChildViewById(rootView, id);
      if (bugReportTitleName == null) {
        break missingId;
      }

      id = R.id.choosedFileName;
      TextView choosedFileName = ViewBindings.findChildViewById(rootView, id);
      if (choosedFileName == null) {
        break missingId;
      }

      // The only snake-case ID in this layout; renaming it in the layout requires changing this
      // line too.
      id = R.id.choosed_file_title;
      TextView choosedFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (choosedFileTitle == null) {
        break missingId;
      }

      id = R.id.textChooseBtn;
      TextView textChooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (textChooseBtn == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds. Argument order must match the
      // constructor's parameters, and the compiler cannot catch a swap between same-typed
      // neighbours such as the EditTexts or the title TextViews.
      return new FragmentBugReportBinding((LinearLayout) rootView, btnAddDocument, btnSendFiles,
          bugReportEtBugDescription, bugReportEtContact, bugReportEtName, bugReportFilesList,
          bugReportMGovToolbar, bugReportRootView, bugReportTitle, bugReportTitleBugDescription,
          bugReportTitleContact, bugReportTitleName, choosedFileName, choosedFileTitle,
          textChooseBtn);
    }
    // For example, if only textChooseBtn is absent, all earlier lookups pass, id is
    // R.id.textChooseBtn and the message ends with kz.fenvomex.mgov:id/textChooseBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
