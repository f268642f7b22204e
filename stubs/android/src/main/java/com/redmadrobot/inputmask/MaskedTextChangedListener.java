// Stand-in for input-mask 4.x: keeps an EditText formatted by a Mask while the user types, and reports
// whether the mask is filled, the extracted value and the formatted text.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;

public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue);
    }

    private final Mask mask;
    private final EditText field;
    private final ValueListener valueListener;
    private boolean deleting;
    private int caretPosition;
    private boolean selfChange;

    public MaskedTextChangedListener(String format, EditText field) {
        this(format, field, null);
    }

    public MaskedTextChangedListener(String format, EditText field, ValueListener valueListener) {
        this.mask = new Mask(format);
        this.field = field;
        this.valueListener = valueListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (selfChange) {
            return;
        }
        deleting = before > 0 && count == 0;
        caretPosition = deleting ? start : start + count;
    }

    @Override
    public void afterTextChanged(Editable edit) {
        if (selfChange) {
            return;
        }
        Mask.Result result = mask.apply(new CaretString(edit.toString(), caretPosition), !deleting);
        String formatted = result.getFormattedText().getString();
        selfChange = true;
        if (!formatted.equals(edit.toString())) {
            edit.replace(0, edit.length(), formatted);
        }
        int caret = Math.min(result.getFormattedText().getCaretPosition(), field.length());
        field.setSelection(caret);
        selfChange = false;
        if (valueListener != null) {
            valueListener.onTextChanged(result.getComplete(), result.getExtractedValue(), formatted);
        }
    }

    /** On focus an empty field gets the mask's leading fixed characters. */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && field.getText().length() == 0) {
            caretPosition = 0;
            deleting = false;
            Mask.Result result = mask.apply(new CaretString("", 0), true);
            field.setText(result.getFormattedText().getString());
        }
    }
}
