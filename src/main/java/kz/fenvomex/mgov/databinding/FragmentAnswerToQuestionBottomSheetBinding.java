/*
 * Holds typed references to the views of the fragment_answer_to_question_bottom_sheet layout,
 * whose root must be a FrameLayout. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up nine required children by id in a fixed order and stops at the first one
 * that is absent. The constructor is private, so instances come only from inflate or bind. Every
 * field is final, so a binding always reflects the tree it was built from.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.ButtonView;
import kz.fenvomex.mgov.common.widgets.MGovEditText;

public final class FragmentAnswerToQuestionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonView buttonSend;

  @NonNull
  public final MGovEditText etBirthday;

  @NonNull
  public final MGovEditText etIdCardIssueAuthority;

  @NonNull
  public final MGovEditText etIdCardNumber;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvIdCardIssueAuthority;

  @NonNull
  public final TextView tvIdCardIssueDate;

  private FragmentAnswerToQuestionBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonView buttonSend, @NonNull MGovEditText etBirthday,
      @NonNull MGovEditText etIdCardIssueAuthority, @NonNull MGovEditText etIdCardNumber,
      @NonNull ScrollView scrollView, @NonNull TextView textView15, @NonNull TextView tvBirthday,
      @NonNull TextView tvIdCardIssueAuthority, @NonNull TextView tvIdCardIssueDate) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.etBirthday = etBirthday;
    this.etIdCardIssueAuthority = etIdCardIssueAuthority;
    this.etIdCardNumber = etIdCardNumber;
    this.scrollView = scrollView;
    this.textView15 = textView15;
    this.tvBirthday = tvBirthday;
    this.tvIdCardIssueAuthority = tvIdCardIssueAuthority;
    this.tvIdCardIssueDate = tvIdCardIssueDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerToQuestionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerToQuestionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. Attaching happens below, so the returned binding wraps the layout root rather than
    // the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_answer_to_question_bottom_sheet, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerToQuestionBottomSheetBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break reaches the error path it still holds
    // the id that failed.
    int id;
    missingId: {
      id = R.id.buttonSend;
      ButtonView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.etBirthday;
      MGovEditText etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.etIdCardIssueAuthority;
      MGovEditText etIdCardIssueAuthority = ViewBindings.findChildViewById(rootView, id);
      if (etIdCardIssueAuthority == null) {
        break missingId;
      }

      id = R.id.etIdCardNumber;
      MGovEditText etIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdCardNumber == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvIdCardIssueAuthority;
      TextView tvIdCardIssueAuthority = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardIssueAuthority == null) {
        break missingId;
      }

      id = R.id.tvIdCardIssueDate;
      TextView tvIdCardIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardIssueDate == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here,
      // even after all nine lookups succeed.
      return new FragmentAnswerToQuestionBottomSheetBinding((FrameLayout) rootView, buttonSend,
          etBirthday, etIdCardIssueAuthority, etIdCardNumber, scrollView, textView15, tvBirthday,
          tvIdCardIssueAuthority, tvIdCardIssueDate);
    }
    // getResourceName turns the numeric id back into its resource name, so an absent etBirthday
    // gives a message ending in id/etBirthday.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning a partial binding, is what lets every public field be
    // declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
