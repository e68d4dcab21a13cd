/*
 * Base of the screens: it opens the settings lazily, owns one interstitial helper whose request
 * flags live on the activity, and sends to the watch on a single background thread. A face is
 * applied by storing it, sending its name, then sending a loading signal. The loading dialog stays
 * up until the watch's broadcast or a 15 second timeout closes it. The back key and apply buttons
 * share one confirm dialog builder, and hasChanges decides whether leaving asks to save.
 */
package ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.MessageSendTask;
import app.callbacks.ShowDialogOnCompleteListener;
import app.callbacks.TaskRunnable;

import com.google.android.gms.tasks.Tasks;
import com.google.nativetemplates.utils.InterstitialAdHelper;

import dialogs.LoadingDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import preferences.AppPreferences;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;

import wear.GoogleApiClient;
import wear.Wearable;

/** What the screens share: settings, the ad helper, the watch state and sending to the watch. */
public class BaseActivity extends AppCompatActivity {
    /**
     * 15000 ms is 15 s, how long the loading dialog waits for the watch's answer.
     */
    private static final long ANSWER_TIMEOUT_MS = 15000;
    /**
     * Set by InterstitialAdHelper when it starts a load; while either flag is true, it ignores new
     * requests.
     */
    public boolean requestInProgress;
    public boolean requestPending;
    public boolean openedSubscription;
    /**
     * Read by onBackPressed to decide whether to ask about saving; CatComplicationActivity clears
     * it after setup and after saving.
     */
    public boolean hasChanges;
    public boolean isWearAppInstalled;
    public boolean isWearConnected;
    public LoadingDialog loadingDialog;
    /**
     * A single thread, so watch sends run one at a time in the order they were queued.
     */
    protected final ExecutorService watchExecutor = Executors.newSingleThreadExecutor();
    private final InterstitialAdHelper adHelper = new InterstitialAdHelper();
    private AppPreferences prefs;
    private final Handler answerTimeout = new Handler(Looper.getMainLooper());

    /** The watch's answer (CatBGListenerService's SEND broadcast) closes the loading dialog. */
    private final BroadcastReceiver watchAnswer = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadingDialog.dialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
        // Not exported, so only broadcasts from inside the app reach it; any such ACTION_SEND
        // broadcast closes the dialog.
        registerReceiver(watchAnswer, new IntentFilter(Intent.ACTION_SEND), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(watchAnswer);
        loadingDialog.dialog.dismiss();
        // Tasks already queued still run; new submissions are refused after this.
        watchExecutor.shutdown();
        super.onDestroy();
    }

    public AppPreferences getPrefs() {
        // Created on first use, because the activity's context is not ready for SharedPreferences
        // when field initializers run.
        if (prefs == null) {
            prefs = new AppPreferences(this);
        }
        return prefs;
    }

    public InterstitialAdHelper getAdHelper() {
        return adHelper;
    }

    /** A Wear API client for one send. */
    public GoogleApiClient watchClient() {
        return new GoogleApiClient.Builder(this).addApi(Wearable.API).build();
    }

    /** Tells the watch to load the face; the loading dialog shows until the watch answers, or for a while. */
    public void applyOnWatch() {
        GoogleApiClient client = watchClient();
        // Runs on the watch thread, after anything queued before it.
        Tasks.call(watchExecutor, () -> {
            new TaskRunnable(client, this, 0).run();
            return null;
        }).addOnCompleteListener(new ShowDialogOnCompleteListener(this))
                .addOnCompleteListener(task -> {
                    // Drops any timeout left by an earlier apply, so only the latest one counts.
                    // Its dismiss runs 15 s after the send task completes, unless the watch
                    // answers first.
                    answerTimeout.removeCallbacksAndMessages(null);
                    answerTimeout.postDelayed(loadingDialog.dialog::dismiss, ANSWER_TIMEOUT_MS);
                });
    }

    /** The subscription screen, after the ad or instead of it. */
    public void openSubscription() {
        openedSubscription = true;
        startActivity(new Intent(this, CatSubscribeActivity.class));
    }

    /** After the premium control's ad: the subscription screen. */
    public static class SubscriptionAdCallback implements InterstitialAdHelper.AdListener {
        private final BaseActivity activity;

        public SubscriptionAdCallback(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdClosed() {
            activity.openSubscription();
        }
    }

    /** Stores the face to apply, sends its name to the watch, then the loading signal. */
    public void applyWatchFace(String url) {
        // Stored first, so the choice is kept even if the send fails.
        getPrefs().putString("applied_url", url);
        // The name is queued on the single watch thread before applyOnWatch queues the loading
        // signal, so the watch gets them in that order.
        watchExecutor.execute(new MessageSendTask(watchClient(), this, url, 0));
        applyOnWatch();
    }

    /** The apply button: a dialog whose confirm button is the screen's apply listener. */
    protected void confirmApply(View applyButton, Function<Dialog, View.OnClickListener> applyListener) {
        // The listener is built from each new dialog, so every tap gets a listener bound to its
        // own dialog; no onClose runs on dismissal.
        applyButton.setOnClickListener(v -> showConfirmDialog("Apply this face on your watch?", "Apply", "Cancel",
                applyListener, null));
    }

    /** The save dialog's save button, on a screen with settings to save. */
    protected View.OnClickListener saveListener(Dialog dialog) {
        return null;
    }

    /** Leaving with unsaved changes asks whether to save them; the screen closes either way. */
    @Override
    public void onBackPressed() {
        if (hasChanges) {
            // onClose is finish, so the screen closes once the dialog is dismissed, whether by
            // save, discard or back.
            showConfirmDialog("Save your changes?", "Save", "Discard", this::saveListener, this::finish);
        } else {
            super.onBackPressed();
        }
    }

    /** A two-button dialog; closing it by any way runs onClose. */
    public Dialog showConfirmDialog(String message, String confirm, String cancel,
            Function<Dialog, View.OnClickListener> confirmListener, Runnable onClose) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_confirm);
        ((TextView) dialog.findViewById(R.id.message)).setText(message);
        TextView confirmButton = dialog.findViewById(R.id.confirmButton);
        confirmButton.setText(confirm);
        // The confirm listener receives the dialog so it can dismiss it itself.
        confirmButton.setOnClickListener(confirmListener.apply(dialog));
        TextView cancelButton = dialog.findViewById(R.id.cancelButton);
        cancelButton.setText(cancel);
        cancelButton.setOnClickListener(v -> dialog.dismiss());
        if (onClose != null) {
            // Set as the dismiss listener, so the cancel button, a confirm listener's dismiss and
            // the back key all lead here.
            dialog.setOnDismissListener(d -> onClose.run());
        }
        dialog.show();
        return dialog;
    }
}
