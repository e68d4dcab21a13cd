/*
 * Checks for an app update once the activity is created and hands the result to
 * UpdatePurchaseCallbacks. The result of the update flow, under request code UPDATE_FLOW, is
 * passed back to this activity's caller, and the activity then closes. onUpdateDownloaded
 * completes an update that has already been downloaded.
 */
package inappupdate.updateimmediate.updateflexible;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.UpdatePurchaseCallbacks;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

/** Asks the Play Store for an app update and starts its flow; closes when there is none. */
public class InAppUpdate extends AppCompatActivity {
    public static final int UPDATE_FLOW = 654321;
    public AppUpdateManager updateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Play Store is not on this host: the app-update library's own fake stands in for it.
        updateManager = new FakeAppUpdateManager(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs in onPostCreate, after onCreate has set updateManager.
        updateManager.getAppUpdateInfo().addOnSuccessListener(new UpdatePurchaseCallbacks(this));
    }

    public void onUpdateDownloaded() {
        updateManager.completeUpdate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes leave the activity open.
        if (requestCode == UPDATE_FLOW) {
            setResult(resultCode, data);
            finish();
        }
    }
}
