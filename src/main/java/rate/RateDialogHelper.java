/*
 * Shows a rate dialog. create returns a fresh helper, and each call to show builds a new Dialog
 * from the layout, stores it in the field and wires its two buttons. The rate button opens the
 * market: link for this package and then dismisses; the later button only dismisses.
 */
package rate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;

/** The "rate us" dialog: its rate button opens the app's store listing. */
public final class RateDialogHelper {
    public Dialog dialog;

    public static RateDialogHelper create(Context context) {
        return new RateDialogHelper();
    }

    public void show(Context context, boolean cancelable) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_rate);
        dialog.setCancelable(cancelable);
        dialog.findViewById(R.id.rateButton).setOnClickListener(v -> {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
            dialog.dismiss();
        });
        dialog.findViewById(R.id.laterButton).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
