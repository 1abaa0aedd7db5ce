package br.cap.sistemas.contastrabalhistas.classes;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.Locale;

/**
 * Keeps only digits and the locale's decimal separator from each edit. When two fraction digits
 * are required, it blocks any insertion once the fraction is already full.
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
     * A separator passes only if the text before this edit has none. Digits always pass. Grouping
     * separators and signs never pass.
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
    public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
        // Sized to the inserted range i..i1, the most characters that can survive.
        StringBuilder stringBuilder = new StringBuilder(i1 - i);
        String currentText = spanned.toString();
        // Filtering only the allowed characters to create the possible destination string.
        for (int j = i; j < i1; j++) {
            char currentChar = charSequence.charAt(j);
            if (isCharAllowed(currentChar, currentText)) {
                stringBuilder.append(currentChar);
            }
        }

        // This checks the whole current text, not the cursor position. With "12,34", typing
        // anywhere is rejected. Deletions still work because their source is empty and "" leaves
        // them unchanged.
        if (is2DigitFractionRequired) {
            int indexOfSeparator = currentText.indexOf(String.valueOf(DECIMAL_SEPARATOR));
            if (indexOfSeparator != -1) {
                if (currentText.substring(indexOfSeparator + 1).length() == ALLOWED_DECIMAL_PLACES) {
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
