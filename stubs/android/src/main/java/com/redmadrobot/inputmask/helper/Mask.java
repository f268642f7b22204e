// Stand-in for input-mask 4.x: formats text by a mask such as "+7 ([000]) [000]-[00]-[00]".
// In brackets: 0 a digit, 9 an optional digit, A a letter, a an optional letter, _ a letter or digit,
// - an optional letter or digit; these go into the extracted value. Outside brackets: fixed characters that
// are written but not extracted; {x} writes x and extracts it too.
package com.redmadrobot.inputmask.helper;

import com.redmadrobot.inputmask.model.CaretString;

import java.util.ArrayList;
import java.util.List;

public class Mask {
    private static final int FIXED = 0;
    private static final int FIXED_EXTRACTED = 1;
    private static final int VALUE = 2;

    private final List<int[]> slots = new ArrayList<>();

    public Mask(String format) {
        boolean inValue = false;
        boolean inExtracted = false;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c == '\\' && i + 1 < format.length()) {
                c = format.charAt(++i);
                slots.add(new int[]{inExtracted ? FIXED_EXTRACTED : FIXED, c, 0});
            } else if (c == '[' && !inExtracted) {
                inValue = true;
            } else if (c == ']' && inValue) {
                inValue = false;
            } else if (c == '{' && !inValue) {
                inExtracted = true;
            } else if (c == '}' && inExtracted) {
                inExtracted = false;
            } else if (inValue) {
                boolean optional = c == '9' || c == 'a' || c == '-';
                slots.add(new int[]{VALUE, c, optional ? 1 : 0});
            } else {
                slots.add(new int[]{inExtracted ? FIXED_EXTRACTED : FIXED, c, 0});
            }
        }
    }

    private static boolean accepts(int kind, char c) {
        switch (kind) {
            case '0':
            case '9':
                return Character.isDigit(c);
            case 'A':
            case 'a':
                return Character.isLetter(c);
            default:
                return Character.isLetterOrDigit(c);
        }
    }

    /**
     * Formats the text; characters that fit no slot are dropped, and so is text beyond the mask. With
     * autocomplete the fixed characters that follow the last input character are written too.
     */
    public Result apply(CaretString text, boolean autocomplete) {
        String input = text.getString();
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        int caret = text.getCaretPosition() <= 0 ? 0 : -1;
        int in = 0;
        int slot = 0;
        boolean complete = true;
        while (slot < slots.size()) {
            if (caret < 0 && in >= text.getCaretPosition()) {
                caret = formatted.length();
            }
            int[] s = slots.get(slot);
            if (in >= input.length()) {
                boolean caretAtEnd = caret == formatted.length();
                while (autocomplete && slot < slots.size() && slots.get(slot)[0] != VALUE) {
                    formatted.append((char) slots.get(slot)[1]);
                    if (slots.get(slot)[0] == FIXED_EXTRACTED) {
                        extracted.append((char) slots.get(slot)[1]);
                    }
                    slot++;
                }
                if (caretAtEnd) {
                    caret = formatted.length();
                }
                for (int i = slot; i < slots.size(); i++) {
                    if (slots.get(i)[0] == VALUE && slots.get(i)[2] == 0) {
                        complete = false;
                    }
                }
                break;
            }
            char c = input.charAt(in);
            if (s[0] != VALUE) {
                formatted.append((char) s[1]);
                if (s[0] == FIXED_EXTRACTED) {
                    extracted.append((char) s[1]);
                }
                if (c == s[1]) {
                    in++;
                }
                slot++;
            } else if (accepts(s[1], c)) {
                formatted.append(c);
                extracted.append(c);
                in++;
                slot++;
            } else if (s[2] == 1) {
                slot++;
            } else {
                in++;
            }
        }
        if (caret < 0) {
            caret = formatted.length();
        }
        return new Result(new CaretString(formatted.toString(), caret), extracted.toString(), complete);
    }

    public static class Result {
        private final CaretString formattedText;
        private final String extractedValue;
        private final boolean complete;

        public Result(CaretString formattedText, String extractedValue, boolean complete) {
            this.formattedText = formattedText;
            this.extractedValue = extractedValue;
            this.complete = complete;
        }

        public CaretString getFormattedText() {
            return formattedText;
        }

        public String getExtractedValue() {
            return extractedValue;
        }

        public boolean getComplete() {
            return complete;
        }
    }
}
