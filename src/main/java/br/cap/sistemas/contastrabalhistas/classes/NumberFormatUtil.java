/*
 * Parses and formats numbers for a given locale with zero to two fraction digits, and reports the
 * locale's grouping and decimal separators. Each parse or format call builds a new NumberFormat
 * through getNumberFormattor, so the calls share no formatter state.
 */
package br.cap.sistemas.contastrabalhistas.classes;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

class NumberFormatUtil {

    /**
     * Arabic decimal separator (U+066B); mapped to ',' when a locale reports it.
     */
    private static final int ARABIC_DECIMAL_SEPARATOR_CODE = 1643;

    private static final int MAXIMUM_FRACTION_DIGITS = 2;
    private static final int MINIMUM_FRACTION_DIGITS = 0;

    private static NumberFormat getNumberFormattor(Locale locale) {
        NumberFormat numberFormat = DecimalFormat.getInstance(locale);
        numberFormat.setMaximumFractionDigits(MAXIMUM_FRACTION_DIGITS);
        numberFormat.setMinimumFractionDigits(MINIMUM_FRACTION_DIGITS);
        return numberFormat;
    }

    /**
     * Returns 0 for null or empty text and also when parsing fails, where the failure is only
     * printed; in Locale.GERMANY "1.234,5" yields 1234.5.
     */
    public static Number getNumber(String valueStr, Locale locale) {
        NumberFormat numberFormat = getNumberFormattor(locale);
        Number value = 0;
        if (valueStr != null && !valueStr.isEmpty()) {
            try {
                value = numberFormat.parse(valueStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Rounds to two fraction digits and keeps no trailing zeros: in Locale.GERMANY 1234.567 gives
     * "1.234,57" and 2.0 gives "2".
     */
    public static String formatNumber(double value, Locale locale) {
        NumberFormat numberFormat = getNumberFormattor(locale);
        return numberFormat.format(value);
    }

    /**
     * Parses before formatting, so text that fails to parse comes back as "0".
     */
    public static String formatNumber(String valueStr, Locale locale) {
        NumberFormat numberFormat = getNumberFormattor(locale);
        return numberFormat.format(getNumber(valueStr, locale));
    }

    public static char getGroupingSeparator(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale).getGroupingSeparator();
    }

    public static char getDecimalSeparator(Locale locale) {
        if (DecimalFormatSymbols.getInstance(locale).getDecimalSeparator() == ARABIC_DECIMAL_SEPARATOR_CODE) {
            return ',';
        }

        return DecimalFormatSymbols.getInstance(locale).getDecimalSeparator();
    }
}
