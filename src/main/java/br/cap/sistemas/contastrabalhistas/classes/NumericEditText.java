package br.cap.sistemas.contastrabalhistas.classes;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Locale;

/**
 * EditText whose filter and parser share one locale, so ',' is the decimal separator and '.' the
 * grouping separator whatever the device locale is.
 */
public class NumericEditText extends AppCompatEditText {

    /**
     * Both the filter and getNumber use this locale. Changing it here keeps them in agreement.
     */
    private Locale PREFFERD_LOCALE = Locale.GERMANY;
    private boolean is2DigitFractionRequired = true;
    Context context;

    public NumericEditText(Context context) {
        super(context);

        this.context = context;
        setInputFilter();
    }

    public NumericEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        setInputFilter();
    }

    public NumericEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        setInputFilter();
    }

    /**
     * Set is2DigitFractionRequired as true if 2 digit precisions are required. Otherwise set false.
     * @param is2DigitFractionRequired boolean.
     */
    public void setAllow2DigitFraction(boolean is2DigitFractionRequired) {
        this.is2DigitFractionRequired = is2DigitFractionRequired;
        // The filter reads the flag only when it is constructed, so it must be rebuilt for a new
        // value to take effect.
        setInputFilter();
    }

    private void setInputFilter() {
        InputFilter filter = new LocalDecimalInputFilter(PREFFERD_LOCALE, is2DigitFractionRequired);
        // setFilters replaces every filter on the view, including a length limit set in XML.
        setFilters(new InputFilter[] {filter});
    }

    /**
     * Method to get number type.
     */
    public Number getNumber() {
        // Empty text parses to 0.
        String value = this.getText().toString();
        return NumberFormatUtil.getNumber(value, PREFFERD_LOCALE);
    }

    /**
     * Method to get float type.
     */
    public float getFloat() {
        return getNumber().floatValue();
    }

    /**
     * Method to get double type.
     */
    public double getDouble() {
        return getNumber().doubleValue();
    }

    /**
     * Method to get long type.
     */
    public long getLong() {
        // Drops the fraction: "12,99" gives 12.
        return getNumber().longValue();
    }

    /**
     * Method to get integer type.
     */
    public int getInt() {
        // Drops the fraction and narrows to int.
        return getNumber().intValue();
    }


}
