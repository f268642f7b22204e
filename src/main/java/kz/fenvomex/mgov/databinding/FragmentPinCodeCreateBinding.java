/*
 * Wraps the views of the fragment_pin_code_create layout so callers reach them as typed final
 * fields instead of repeated lookups. A caller gets an instance from an inflate method, which
 * inflates the layout and hands the root to bind, or calls bind directly on a root it already has.
 * bind resolves all eleven required views before the private constructor runs, so every public
 * field is set once and is never null afterwards. The root is kept as a plain View and is returned
 * by getRoot.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.widgets.PinEditText;

/**
 * A view binding class for the layout res/layout/fragment_pin_code_create.xml.
 * This class holds references to all views with IDs inside the corresponding layout
 * file, enabling direct access to these views from code.
 * <p>
 * Use the inflate static method to instantiate this class with its root View.
 */
public final class FragmentPinCodeCreateBinding implements ViewBinding {
  /**
   * Held as View rather than a concrete layout class, so bind passes the given root through
   * without any cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox createCheck;

  @NonNull
  public final View creatingCodeLayout;

  @NonNull
  public final ImageView egovLogo;

  @NonNull
  public final TextView fastCodeText;

  @NonNull
  public final TextView pinCodeCreateText;

  @NonNull
  public final TextView pinCodeRepeatText;

  @NonNull
  public final PinEditText pinEditText;

  @NonNull
  public final PinEditText pinEditTextForCheck;

  @NonNull
  public final FrameLayout pinKeyboard;

  @NonNull
  public final CheckBox repeatCheck;

  @NonNull
  public final View repeatingCodeLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentPinCodeCreateBinding(@NonNull View rootView, @NonNull CheckBox createCheck,
      @NonNull View creatingCodeLayout, @NonNull ImageView egovLogo,
      @NonNull TextView fastCodeText, @NonNull TextView pinCodeCreateText,
      @NonNull TextView pinCodeRepeatText, @NonNull PinEditText pinEditText,
      @NonNull PinEditText pinEditTextForCheck, @NonNull FrameLayout pinKeyboard,
      @NonNull CheckBox repeatCheck, @NonNull View repeatingCodeLayout) {
    this.rootView = rootView;
    this.createCheck = createCheck;
    this.creatingCodeLayout = creatingCodeLayout;
    this.egovLogo = egovLogo;
    this.fastCodeText = fastCodeText;
    this.pinCodeCreateText = pinCodeCreateText;
    this.pinCodeRepeatText = pinCodeRepeatText;
    this.pinEditText = pinEditText;
    this.pinEditTextForCheck = pinEditTextForCheck;
    this.pinKeyboard = pinKeyboard;
    this.repeatCheck = repeatCheck;
    this.repeatingCodeLayout = repeatingCodeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is never
   * attached.
   */
  @NonNull
  public static FragmentPinCodeCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false and then added by hand, so bind
   * receives the layout root itself rather than the parent that LayoutInflater returns when it
   * attaches.
   */
  @NonNull
  public static FragmentPinCodeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pin_code_create, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view; for example, a root missing both
   * createCheck and pinKeyboard is reported as createCheck because that lookup comes first.
   */
  @NonNull
  public static FragmentPinCodeCreateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // still holding the ID that failed, because each id assignment comes before its lookup.
    missingId: {
      id = R.id.createCheck;
      CheckBox createCheck = ViewBindings.findChildViewById(rootView, id);
      if (createCheck == null) {
        break missingId;
      }

      id = R.id.creatingCodeLayout;
      View creatingCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (creatingCodeLayout == null) {
        break missingId;
      }

      id = R.id.egovLogo;
      ImageView egovLogo = ViewBindings.findChildViewById(rootView, id);
      if (egovLogo == null) {
        break missingId;
      }

      id = R.id.fastCodeText;
      TextView fastCodeText = ViewBindings.findChildViewById(rootView, id);
      if (fastCodeText == null) {
        break missingId;
      }

      id = R.id.pinCodeCreateText;
      TextView pinCodeCreateText = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeCreateText == null) {
        break missingId;
      }

      id = R.id.pinCodeRepeatText;
      TextView pinCodeRepeatText = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeRepeatText == null) {
        break missingId;
      }

      id = R.id.pinEditText;
      PinEditText pinEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinEditText == null) {
        break missingId;
      }

      id = R.id.pinEditTextForCheck;
      PinEditText pinEditTextForCheck = ViewBindings.findChildViewById(rootView, id);
      if (pinEditTextForCheck == null) {
        break missingId;
      }

      id = R.id.pinKeyboard;
      FrameLayout pinKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (pinKeyboard == null) {
        break missingId;
      }

      id = R.id.repeatCheck;
      CheckBox repeatCheck = ViewBindings.findChildViewById(rootView, id);
      if (repeatCheck == null) {
        break missingId;
      }

      id = R.id.repeatingCodeLayout;
      View repeatingCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatingCodeLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; leaving the block by this return
      // skips the throw.
      return new FragmentPinCodeCreateBinding(rootView, createCheck, creatingCodeLayout, egovLogo,
          fastCodeText, pinCodeCreateText, pinCodeRepeatText, pinEditText, pinEditTextForCheck,
          pinKeyboard, repeatCheck, repeatingCodeLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
