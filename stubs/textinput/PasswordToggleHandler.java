package textinput;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

/** Stand-in for Material's password-toggle end icon, not the real library: the icon is checked while the text shows. */
public final class PasswordToggleHandler {
    public final EditText textField;
    public boolean checked;

    public PasswordToggleHandler(EditText textField) {
        this.textField = textField;
        refreshState();
    }

    public void refreshState() {
        checked = textField != null && !(textField.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
