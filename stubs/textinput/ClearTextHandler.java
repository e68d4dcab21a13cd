package textinput;

import android.widget.EditText;

/** Stand-in for Material's clear-text end icon, not the real library: the icon shows while the field has text. */
public final class ClearTextHandler {
    public final EditText editText;
    public boolean iconVisible;

    public ClearTextHandler(EditText editText) {
        this.editText = editText;
        refreshState();
    }

    public void refreshState() {
        iconVisible = editText != null && editText.getText() != null && editText.getText().length() > 0;
    }
}
