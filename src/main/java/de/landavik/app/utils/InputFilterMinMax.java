/*
 * InputFilter that stops edits from pushing a text field's integer above its range. It builds the
 * text the edit would produce, parses it, and accepts values in range. It rejects values above the
 * upper bound, and lets values below the lower bound and non-numbers through, since they may still
 * be typed into valid input.
 */
package de.landavik.app.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    private int min;
    private int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Before-edit prefix + inserted characters + after-edit suffix. Example: dest "12",
            // typing "5" at the end with range 1..100 gives "125" → 125 > 100 → rejected.
            String inputStr = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            int input = Integer.parseInt(inputStr);
            if (isInRange(min, max, input))
                return null;
            else if(input > max) {
                // Returning an empty string rejects the characters being inserted.
                return "";
            } else {
                // A value below the minimum may still be a prefix of a valid value.
                return null;
            }
        } catch (NumberFormatException nfe) { }
        // Unparseable results, such as an empty field after deletion, a lone "-" or a number
        // beyond int range, are accepted unchanged.
        return null;
    }

    private boolean isInRange(int a, int b, int c) {
        // Inclusive range check that accepts the bounds in either order.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
