/*
 * Binds the fragment_signature_pad layout, whose root is a RelativeLayout, to two Buttons and a
 * SignaturePad view from the gcacace signaturepad library. inflate builds the tree and passes its
 * root to bind. bind finds the three ids beneath that root and constructs the binding only when
 * all of them exist; otherwise it throws, naming the first missing id.
 */
package kz.fenvomex.mgov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;

import kz.fenvomex.mgov.R;

public final class FragmentSignaturePadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button signBtn;

  /**
   * Found under R.id.signature_pad; the field name is the camel-case form of that id.
   */
  @NonNull
  public final SignaturePad signaturePad;

  private FragmentSignaturePadBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button signBtn, @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.signBtn = signBtn;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignaturePadBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignaturePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that root stays the RelativeLayout that bind casts; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signature_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignaturePadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.signBtn;
      Button signBtn = ViewBindings.findChildViewById(rootView, id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // lookups have passed.
      return new FragmentSignaturePadBinding((RelativeLayout) rootView, cancelBtn, signBtn,
          signaturePad);
    }
    // For example, if signature_pad is absent, both button lookups succeed, id holds
    // R.id.signature_pad at the break, and the message ends in id/signature_pad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
