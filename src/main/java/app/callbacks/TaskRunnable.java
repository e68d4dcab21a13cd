/*
 * Runs one of two jobs, chosen by mode. Mode 0 connects a GoogleApiClient, asks for connected
 * nodes, sends the start-loading message to the first node and then disconnects. Any other mode
 * runs a wrapped Runnable and hands any Exception it throws to a
 * DelegatingScheduledFuture.Completer. MessageSendTask uses this second form, with mode 1, when it
 * passes work to its executor.
 */
package app.callbacks;

import com.google.android.gms.wearable.Node;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.Logging;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;

import concurrent.DelegatingScheduledFuture;

import wear.GetConnectedNodesCall;
import wear.GoogleApiClient;
import wear.SendMessageCall;

public final class TaskRunnable implements Runnable {
    public final Object payload;
    public final Object callback;
    public final int mode;

    public TaskRunnable(final Object payload, final Object callback, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            GoogleApiClient googleClient = (GoogleApiClient) payload;
            BaseActivity activity = (BaseActivity) callback;
            googleClient.blockingConnect();
            // Only the first node in the list is used; when the list is empty nothing is sent, but
            // disconnect() still runs.
            List<Node> list = googleClient.enqueue(new GetConnectedNodesCall(googleClient)).await().getNodes();
            // With no nodes nothing is sent, but disconnect() still runs.
            if (!list.isEmpty()) {
                String nodeId = list.get(0).getId();
                Logging.log(activity, "app", "sendMessage nodeId: " + nodeId);
                // The message path and its payload are the same string, with the payload encoded
                // as UTF-8 bytes.
                byte[] bytes = "/cat_wear_start_loading".getBytes(StandardCharsets.UTF_8);
                // Only a failed send is logged; a successful send logs nothing beyond the node id
                // above.
                if (!googleClient.enqueue(new SendMessageCall(googleClient, nodeId, "/cat_wear_start_loading", bytes)).await().getStatus().isSuccess()) {
                    Logging.log(activity, "app", "sendMessage ERROR: failed to send Message:");
                }
            }
            googleClient.disconnect();
        } else {
            Runnable runnable = (Runnable) payload;
            DelegatingScheduledFuture.Completer base = (DelegatingScheduledFuture.Completer) callback;
            // Only Exception is caught, so an Error thrown by the runnable still propagates out of
            // run().
            try {
                runnable.run();
            } catch (final Exception exception) {
                // The exception is passed to the completer instead of being rethrown, so run()
                // returns normally.
                base.setException(exception);
            }
        }
    }
}
