package c7;

import b7.WatchNetwork;
import b7.n_2;

import com.google.android.gms.tasks.Task;

import java.util.List;

/** Stand-in for the Wear data layer's NodeClient, not the real library (watches: b7.WatchNetwork). */
public final class e2_2 {
    /** The connected watches. */
    public Task<List<n_2>> connectedNodes() {
        return WatchNetwork.answer(WatchNetwork::connectedNodes);
    }

    /** doRead(call): runs the call's remote lookup; fails for a watch that is not connected. */
    public Task<String> d(int kind, d6.n_2 call) {
        return WatchNetwork.answer(call.a);
    }
}
