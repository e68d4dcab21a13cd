/*
 * A single click listener serves two unrelated jobs, chosen by kind. Kind 0 opens the complication
 * screen for the currently selected background, and any other kind empties the text field of a
 * ClearTextHandler and then refreshes that handler.
 */
package app.callbacks;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatComplicationActivity;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSelectWatchBGActivity;

import checks.NullChecks;

import com.google.nativetemplates.utils.NavigationHelper;

import textinput.ClearTextHandler;

public final class ClickActionListener2 implements View.OnClickListener {
    /**
     * The kind fixes which runtime type target must have; a mismatched pair fails with a
     * ClassCastException at click time, not at construction.
     */
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CatSelectWatchBGActivity selectActivity = (CatSelectWatchBGActivity) target;
                NullChecks.requireParameter(selectActivity, "this$0");
                CatSelectWatchBGActivity catSelectWatchBGActivity = selectActivity.context;
                if (catSelectWatchBGActivity != null) {
                    // With selectedPosition 2, the intent carries urlLists.get(2) as
                    // selected_url_list and 2 as selected_pos.
                    Intent putExtra = new Intent(catSelectWatchBGActivity, CatComplicationActivity.class).putExtra("selected_url_list", selectActivity.urlLists.get(selectActivity.selectedPosition));
                    putExtra.putExtra("selected_pos", selectActivity.selectedPosition);
                    selectActivity.startActivity(putExtra);
                    // Runs only after startActivity, so it follows a launched screen.
                    NavigationHelper.onNavigate(selectActivity);
                    return;
                }
                // Reached only when the activity's context field was never set.
                NullChecks.throwUninitialized("context");
                throw null;
            default:
                ClearTextHandler clearTextHandler = (ClearTextHandler) target;
                EditText editText = clearTextHandler.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // Runs even when the text is null, but is skipped entirely when the handler
                    // has no field.
                    clearTextHandler.refreshState();
                    return;
                }
                return;
        }
    }

    public ClickActionListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
