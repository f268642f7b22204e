package kz.fenvomex.mgov.common.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A labelled text field: a description above an EditText. Written in Java so that callers may use
 * both text and getText(), inputType and setInputType().
 */
public class MGovEditText extends LinearLayout {

  private final TextView descriptionView;
  private final EditText editText;

  public MGovEditText(Context context) {
    this(context, null);
  }

  public MGovEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    descriptionView = new TextView(context);
    descriptionView.setVisibility(View.GONE);
    editText = new EditText(context);
    addView(descriptionView);
    addView(editText);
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
