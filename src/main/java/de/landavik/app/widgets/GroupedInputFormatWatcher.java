package de.landavik.app.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.LinkedList;

// Formats the input into space-separated groups of four characters
public class GroupedInputFormatWatcher implements TextWatcher {
    private final String regexp = "^(\\d{4}\\s)*\\d{0,4}(?<!\\s)$";
    private final static int GROUPSIZE = 4;
    private final static char SPACE_CHAR = ' ';
    private final static String SPACE_STRING = String.valueOf(SPACE_CHAR);

    private boolean isUpdating = false;
    private final EditText editText;

    public GroupedInputFormatWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // Text already in groups of four digits, each followed by one space and with no
        // trailing space, is left alone. Any other text, including text with letters, is
        // regrouped, so "DE12345" becomes "DE12 345".
        if (!isUpdating && !text.matches(regexp)) {
            // update triggers this listener (via replace) so reduce number of calls via isUpdating flag
            isUpdating = true;
            int index = 0;
            LinkedList<Integer> positions = new LinkedList<>();

            // collect all positions of spaces (asc order is important!)
            for (index = text.indexOf(SPACE_CHAR); index >= 0; index = text.indexOf(SPACE_CHAR, index + 1)) {
                positions.offerLast(Integer.valueOf(index));
            }

            // remove each space from last to first to not invalidate the found positions
            while (!positions.isEmpty()) {
                index = positions.removeLast().intValue();
                s.delete(index, index + 1);
            }

            // insert a space after every group (except last chars)
            for (index = 0; (index + 1) * GROUPSIZE + index < s.length(); index = index + 1) {
                s.insert((index + 1) * GROUPSIZE + index, SPACE_STRING);
            }

            // move the cursor in front of a space directly before it
            int posCursor = editText.getSelectionStart();
            if (posCursor > 0) {
                if (s.charAt(posCursor - 1) == SPACE_CHAR) {
                    editText.setSelection(posCursor - 1);
                }
            }

            // stop updating
            isUpdating = false;
        }
    }
}
