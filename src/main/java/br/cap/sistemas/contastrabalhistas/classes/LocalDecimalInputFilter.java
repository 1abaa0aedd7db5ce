package br.cap.sistemas.contastrabalhistas.classes;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.Locale;

/**
 * Keeps only digits and the locale's decimal separator from each edit. When two fraction digits
 * are required, it blocks an edit that would leave more than two of them.
 */
class LocalDecimalInputFilter implements InputFilter {

    private final int ALLOWED_DECIMAL_PLACES = 2;

    private final Locale PREFFERD_LOCALE;
    private final char GROUPING_SEPARATOR;
    private final char DECIMAL_SEPARATOR;
    private boolean is2DigitFractionRequired = false;

    public LocalDecimalInputFilter(Locale locale, boolean is2DigitFractionRequired) {
        super();
        PREFFERD_LOCALE = locale;
        DECIMAL_SEPARATOR = NumberFormatUtil.getDecimalSeparator(locale);
        GROUPING_SEPARATOR = NumberFormatUtil.getGroupingSeparator(PREFFERD_LOCALE);
        this.is2DigitFractionRequired = is2DigitFractionRequired;
    }

    /**
     * A separator passes only if the text kept around this edit, with what passed before it, has
     * none. Digits always pass. Grouping separators and signs never pass.
     */
    private boolean isCharAllowed(char c, String currentText) {
        // Only one decimal separator allowed.
        if (DECIMAL_SEPARATOR == c && !currentText.contains(String.valueOf(c))) {
            return true;
        } else if (Character.isDigit(c)) {
            // Digits are allowed.
            return true;
        }
        else {
            // else not allowed.
            return false;
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Sized to the inserted range start..end, the most characters that can survive.
        StringBuilder stringBuilder = new StringBuilder(end - start);
        String currentText = dest.toString();
        // Filtering only the allowed characters to create the possible destination string.
        for (int j = start; j < end; j++) {
            char currentChar = source.charAt(j);
            if (isCharAllowed(currentChar, currentText.substring(0, dstart) + stringBuilder + currentText.substring(dend))) {
                stringBuilder.append(currentChar);
            }
        }

        // This checks the text as it would stand after the edit, so with "12,34" a digit typed
        // into the integer part or over a selection passes, and a third fraction digit does not.
        if (is2DigitFractionRequired) {
            String newText = currentText.substring(0, dstart) + stringBuilder + currentText.substring(dend);
            int indexOfSeparator = newText.indexOf(String.valueOf(DECIMAL_SEPARATOR));
            if (indexOfSeparator != -1) {
                if (newText.substring(indexOfSeparator + 1).length() > ALLOWED_DECIMAL_PLACES) {
                    // Fraction digits already at max count. Updation of value not allowed.
                    return "";
                }
            }
        }

        // Returning the filtered text, never null, makes the framework use it in place of the
        // source.
        return stringBuilder.toString();
    }
}
