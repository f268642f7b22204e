package kz.fenvomex.mgov.common.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.core.model.Label;
import kz.fenvomex.mgov.features.dynamic_services.data.Element;
import kz.fenvomex.mgov.features.dynamic_services.data.Parameter;
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicViewModel;

/**
 * A labelled text field: a description above an EditText. Written in Java so that callers may use
 * both text and getText(), inputType and setInputType().
 */
public class MGovEditText extends LinearLayout {

  private final TextView descriptionView;
  private final EditText editText;
  private final ImageView qrIcon;

  public static MGovEditText newInstance(Context context) {
    MGovEditText view = new MGovEditText(context);
    view.setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    return view;
  }

  public MGovEditText(Context context) {
    this(context, null);
  }

  public MGovEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    descriptionView = new TextView(context);
    descriptionView.setVisibility(View.GONE);
    editText = new EditText(context);
    qrIcon = new ImageView(context);
    qrIcon.setImageResource(R.drawable.ashyq_new_qr);
    qrIcon.setVisibility(View.GONE);
    LinearLayout row = new LinearLayout(context);
    row.setOrientation(HORIZONTAL);
    row.addView(editText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    row.addView(qrIcon);
    addView(descriptionView);
    addView(row);
  }

  /**
   * Fills the field from a dynamic form element and its parameter: label, hint, input type, mask,
   * edit mode and value. A profile-backed parameter type shows the profile's value, the one the
   * form sends for it. Every change of the text reaches valueListener (through the mask when the
   * parameter has one). The "requestNumber" field shows a QR icon that calls onIconQrClicked; the
   * scan result is written back into it.
   */
  public void updateElement(Element element, HashMap<String, Parameter> paramsMap,
      MaskedTextChangedListener.ValueListener valueListener,
      Function1<? super View, Unit> onIconQrClicked, DynamicViewModel serviceViewModel) {
    Parameter parameter = paramsMap.get(element.getParameterId());
    Label label = element.getLabel() != null ? element.getLabel()
        : parameter != null ? parameter.getLabel() : null;
    setDescription(label != null ? label.getText() : null);
    if (element.getDescription() != null) {
      editText.setHint(element.getDescription().getText());
    }
    String type = parameter != null ? parameter.getType() : null;
    setInputType(type);

    String mask = parameter != null ? parameter.getMask() : null;
    if (mask != null && !mask.isEmpty()) {
      MaskedTextChangedListener maskListener =
          new MaskedTextChangedListener(mask, editText, valueListener);
      editText.addTextChangedListener(maskListener);
      editText.setOnFocusChangeListener(maskListener);
    } else {
      editText.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
          valueListener.onTextChanged(true, s.toString(), s.toString());
        }
      });
    }

    String value = profileValue(type, serviceViewModel);
    if (value == null && parameter != null && parameter.getValue() instanceof String) {
      value = (String) parameter.getValue();
    }
    if (value == null) {
      value = element.getValue();
    }
    if (value != null) {
      setText(value);
    }
    setEditable(element.getEditMode());

    if ("requestNumber".equals(element.getParameterId())) {
      qrIcon.setVisibility(View.VISIBLE);
      qrIcon.setOnClickListener(onIconQrClicked::invoke);
    }
  }

  /** The profile's value for the parameter types the form fills from the profile, else null. */
  private static String profileValue(String type, DynamicViewModel serviceViewModel) {
    if (type == null) {
      return null;
    }
    switch (type) {
      case "iin":
        return serviceViewModel.getIin();
      case "name":
        return serviceViewModel.getName();
      case "surname":
        return serviceViewModel.getSurname();
      case "patronymic":
        return serviceViewModel.getPatronymic();
      case "phone":
        return serviceViewModel.getPhone();
      case "email":
        return serviceViewModel.getEmail();
      case "address":
        return serviceViewModel.getAddress();
      default:
        return null;
    }
  }

  public EditText getEditText() {
    return editText;
  }

  public String getText() {
    return editText.getText().toString();
  }

  public void setText(String text) {
    editText.setText(text);
  }

  public void setDescription(String description) {
    descriptionView.setText(description);
    descriptionView.setVisibility(description == null || description.isEmpty() ? View.GONE : View.VISIBLE);
  }

  /**
   * "readOnly" (in any case) makes the field read-only; anything else, or null, editable.
   */
  public void setEditable(String editable) {
    boolean readOnly = "readonly".equalsIgnoreCase(editable);
    editText.setFocusable(!readOnly);
    editText.setFocusableInTouchMode(!readOnly);
    editText.setCursorVisible(!readOnly);
  }

  public void setEditable(boolean editable) {
    setEditable(editable ? null : "readOnly");
  }

  public int getInputType() {
    return editText.getInputType();
  }

  public void setInputType(int inputType) {
    editText.setInputType(inputType);
  }

  /**
   * The input type by name as dynamic forms give it: "number", "phone", "email", else text.
   */
  public void setInputType(String inputType) {
    if ("number".equalsIgnoreCase(inputType)) {
      editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    } else if ("phone".equalsIgnoreCase(inputType)) {
      editText.setInputType(InputType.TYPE_CLASS_PHONE);
    } else if ("email".equalsIgnoreCase(inputType)) {
      editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    } else {
      editText.setInputType(InputType.TYPE_CLASS_TEXT);
    }
  }

  public void setInputFilters(InputFilter[] filters) {
    editText.setFilters(filters);
  }

  public void setTextWatcher(TextWatcher watcher) {
    editText.addTextChangedListener(watcher);
  }
}
