/*
 * A single click listener whose kind picks its job. Kind 0 pops up the more menu anchored on the
 * clicked view, with icons forced on and item clicks routed to a ToolbarMenuListener for the
 * select-background activity. Any other kind flips a PasswordToggleHandler's field between masked
 * and plain text, keeps the cursor where it was, and then refreshes the handler.
 */
package app.callbacks;

import android.text.method.PasswordTransformationMethod;
import android.view.MenuInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSelectWatchBGActivity;

import checks.NullChecks;

import textinput.PasswordToggleHandler;

import androidx.appcompat.view.ContextThemeWrapper;

public final class MenuOrPasswordClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Starts as masked and is cleared below unless the field currently uses
        // PasswordTransformationMethod.
        int masked = 1;
        switch (this.kind) {
            case 0:
                CatSelectWatchBGActivity selectActivity = (CatSelectWatchBGActivity) target;
                NullChecks.requireParameter(selectActivity, "this$0");
                NullChecks.requireExpression(view, "it");
                CatSelectWatchBGActivity catSelectWatchBGActivity = selectActivity.context;
                if (catSelectWatchBGActivity != null) {
                    // The themed wrapper is shared by the builder, inflater and popup helper so
                    // every piece of the menu uses the same PopupMenu style.
                    ContextThemeWrapper themedContext = new ContextThemeWrapper(catSelectWatchBGActivity, R.style.PopupMenu);
                    MenuBuilder menuBuilder = new MenuBuilder(themedContext);
                    new MenuInflater(themedContext).inflate(R.menu.menu_more, menuBuilder);
                    // The popup is anchored to the clicked view, and the false flag asks for the
                    // full menu rather than only overflow items.
                    MenuPopupHelper popupHelper = new MenuPopupHelper(themedContext, menuBuilder, view, false, R.attr.popupMenuStyle, 0);
                    popupHelper.setForceShowIcon(true);
                    // The callback is attached before show so the first item tap already reaches
                    // ToolbarMenuListener.
                    menuBuilder.setCallback(new ToolbarMenuListener(selectActivity));
                    popupHelper.show();
                    return;
                }
                NullChecks.throwUninitialized("context");
                throw null;
            default:
                PasswordToggleHandler toggleHandler = (PasswordToggleHandler) target;
                TextView textView = toggleHandler.textField;
                if (textView != null) {
                    // Read before the transformation changes, because swapping the transformation
                    // method can move the cursor.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleHandler.textField;
                    // A null field or any transformation other than password masking counts as
                    // unmasked.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        masked = 0;
                    }
                    if (masked != 0) {
                        // A masked field becomes plain text; an unmasked one gets the shared
                        // password instance, so each click flips the state.
                        toggleHandler.textField.setTransformationMethod(null);
                    } else {
                        toggleHandler.textField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no cursor, and restoring is skipped
                    // then.
                    if (selectionEnd >= 0) {
                        toggleHandler.textField.setSelection(selectionEnd);
                    }
                    toggleHandler.refreshState();
                    return;
                }
                return;
        }
    }

    public MenuOrPasswordClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
