/*
 * Wraps one Dialog with the loading layout. It is not cancelable, so the back key and outside taps
 * leave it open until code dismisses it.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;

/** "Applying on watch" dialog, shown while the watch loads the face. */
public final class LoadingDialog {
    public final Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);
    }
}
