package app.callbacks;

import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.Logging;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;

import concurrent.DelegatingScheduledExecutorService;
import concurrent.DelegatingScheduledFuture;

import wear.GetConnectedNodesCall;
import wear.GoogleApiClient;
import wear.SendMessageCall;

/**
 * Runnable whose three fields change meaning with mode; see the constructor. Mode 0 talks to the
 * first node returned by the client. Other modes only schedule work on an executor.
 */
public final class MessageSendTask implements Runnable {
    public final Object client;
    public final Object activity;
    public final Object message;
    public final int mode;

    /**
     * @param client   the Google API client (mode 0) or the executor (other modes)
     * @param activity the sending BaseActivity (mode 0) or the runnable to execute (other modes)
     * @param message  the message string to send (mode 0) or the failure callback (other modes)
     * @param mode     0 sends the message to the first connected node, any other value runs the runnable on the executor
     */
    public MessageSendTask(
            final Object client,
            final Object activity,
            final Object message,
            final int mode
    ) {
        this.mode = mode;
        this.client = client;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                GoogleApiClient googleClient = (GoogleApiClient) client;
                BaseActivity sender = (BaseActivity) activity;
                String text = (String) message;
                googleClient.blockingConnect();
                // Only the first node in this list is ever used.
                List<Node> list = googleClient.enqueue(new GetConnectedNodesCall(googleClient)).await().getNodes();
                // With no nodes nothing is sent or logged, but disconnect() still runs.
                if (!list.isEmpty()) {
                    String nodeId = list.get(0).getId();
                    Logging.log(sender, "app", "sendMessage nodeId: " + nodeId);
                    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
                    // Messages in this mode always go to "/message_path".
                    MessageApi.SendMessageResult result = googleClient.enqueue(new SendMessageCall(googleClient, nodeId, "/message_path", bytes)).await();
                    // A failed send is only logged; there is no retry.
                    if (result.getStatus().isSuccess()) {
                        Logging.log(sender, "app", "sendMessage Message: {" + text + "} sent to: " + list.get(0).getDisplayName());
                    } else {
                        Logging.log(sender, "app", "sendMessage ERROR: failed to send Message:");
                    }
                }
                googleClient.disconnect();
                break;
            default:
                DelegatingScheduledExecutorService executor = (DelegatingScheduledExecutorService) client;
                Runnable payload = (Runnable) activity;
                DelegatingScheduledFuture.Completer base = (DelegatingScheduledFuture.Completer) message;
                // The payload is wrapped in TaskRunnable mode 1 before it reaches executor.delegate. An
                // Exception it throws then goes to the base callback instead of escaping on the
                // executor's thread.
                executor.delegate.execute(new TaskRunnable(payload, base, 1));
                break;
        }
    }
}
