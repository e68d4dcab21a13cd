package wear;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.Node;

import java.util.List;

/** Stand-in for the Wear data layer's NodeClient, not the real library (watches: wear.WatchNetwork). */
public final class NodeClient {
    /** The connected watches. */
    public Task<List<Node>> connectedNodes() {
        return WatchNetwork.answer(WatchNetwork::connectedNodes);
    }

    /** Runs the call's remote lookup; fails for a watch that is not connected. */
    public Task<String> doRead(int kind, TaskApiCall call) {
        return WatchNetwork.answer(call.remoteCall);
    }
}
