package wear;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.Node;

import java.util.Set;

/** Stand-in for the Wear data layer's CapabilityClient, not the real library (watches: wear.WatchNetwork). */
public final class CapabilityClient {
    public CapabilityClient(Context context, GoogleApi.Settings settings) {}

    /** The connected watches that advertise the app's capability, i.e. have the watch app. */
    public Task<Set<Node>> appNodes() {
        return WatchNetwork.answer(WatchNetwork::appNodes);
    }
}
