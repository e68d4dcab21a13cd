/*
 * On click, kind 0 selects the digital button, shows the digital layout, hides the analog marker
 * and shows the digital one. It then reloads the saved digital index, fills the adapter with the
 * digital display list, marks the URL at that index as selected, stores the digital flag in prefs
 * and previews that URL. Any other kind builds a BillingClient with the shared purchase callback,
 * stores it on the activity and starts the connection with a PurchaseSetupListener. Any throwable
 * from either branch leaves onClick unchanged and unwrapped.
 */
package app.callbacks;

import android.view.View;

import adapter.WatchFaceAdapter;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSelectWatchBGActivity;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSubscribeActivity;

import checks.NullChecks;

import com.android.billingclient.api.BillingClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * kind 0 expects owner to be a CatSelectWatchBGActivity and switches to digital faces; any other
 * kind expects a CatSubscribeActivity and opens a billing connection.
 */
public final class WatchTypeClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            switch (kind) {
                case 0:
                    CatSelectWatchBGActivity selectActivity = (CatSelectWatchBGActivity) owner;
                    NullChecks.requireParameter(selectActivity, "this$0");
                    selectActivity.getBinding().digitalButton.setSelected(true);
                    selectActivity.getBinding().analogButton.setSelected(false);
                    selectActivity.getBinding().digitalLayout.setVisibility(View.VISIBLE);
                    View analogMarker = selectActivity.getBinding().selectdAnalog;
                    NullChecks.requireExpression(analogMarker, "binding.selectdAnalog");
                    analogMarker.setVisibility(View.GONE);
                    View digitalMarker = selectActivity.getBinding().selectdDigital;
                    NullChecks.requireExpression(digitalMarker, "binding.selectdDigital");
                    digitalMarker.setVisibility(View.VISIBLE);
                    // The saved index defaults to 0 and must fall inside digitalMainList, or each
                    // get below fails.
                    selectActivity.digitalSelectedIndex = selectActivity.getPrefs().sharedPreferences.getInt("selected_digital_pos", 0);
                    WatchFaceAdapter watchFaceAdapter = selectActivity.watchFaceAdapter;
                    NullChecks.requireNotNull(watchFaceAdapter);
                    // The adapter renders digitalDisplayList, while the URL for selection and
                    // preview is read from digitalMainList at the same index.
                    watchFaceAdapter.setItems(selectActivity.digitalDisplayList);
                    String selected = selectActivity.digitalMainList.get(selectActivity.digitalSelectedIndex);
                    NullChecks.requireExpression(selected, "digitalMainList[digitalSelectedIndex]");
                    selectActivity.selectedUrl = selected;
                    WatchFaceAdapter watchFaceAdapter2 = selectActivity.watchFaceAdapter;
                    NullChecks.requireNotNull(watchFaceAdapter2);
                    watchFaceAdapter2.setSelected(selectActivity.digitalMainList.get(selectActivity.digitalSelectedIndex));
                    // Stores the choice of digital faces under watch_type_digital, so the flag
                    // matches the list now shown.
                    selectActivity.getPrefs().putBoolean("watch_type_digital", true);
                    String shown = selectActivity.digitalMainList.get(selectActivity.digitalSelectedIndex);
                    NullChecks.requireExpression(shown, "digitalMainList[digitalSelectedIndex]");
                    selectActivity.showWatchPreview(shown);
                    return;
                default:
                    CatSubscribeActivity subscribeActivity = (CatSubscribeActivity) owner;
                    NullChecks.requireParameter(subscribeActivity, "this$0");
                    CatSubscribeActivity catSubscribeActivity = subscribeActivity.context;
                    if (catSubscribeActivity != null) {
                        // Built from the activity's context field, with SharedCallbacks.instance
                        // as the listener for purchase updates.
                        BillingClient billingConnection = new BillingClient(true, catSubscribeActivity, SharedCallbacks.instance);
                        // The client is stored before the connection starts, so the activity and
                        // the setup listener hold the same client.
                        subscribeActivity.billingClient = billingConnection;
                        billingConnection.startConnection(new PurchaseSetupListener(subscribeActivity, billingConnection));
                        return;
                    }
                    NullChecks.throwUninitialized("context");
                    throw null;
            }
        } catch (Throwable th) {
            // The throwable passes out exactly as it was, checked or not, and the throw keyword
            // only ends the flow.
            throw rethrowUndeclared(th);
        }
    }

    public WatchTypeClickListener(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUndeclared(Throwable th) throws T {
        // The cast to T is unchecked and erased, so no conversion takes place and the original
        // throwable propagates.
        throw (T) th;
    }
}
