package c7;

import android.content.Context;

import b7.WatchNetwork;
import b7.n_2;

import com.google.android.gms.tasks.Task;

import java.util.Set;

/** Stand-in for the Wear data layer's CapabilityClient, not the real library (watches: b7.WatchNetwork). */
public final class f_2 {
    public f_2(Context context, c6.d_2.a_2 settings) {}

    /** The connected watches that advertise the app's capability, i.e. have the watch app. */
    public Task<Set<n_2>> appNodes() {
        return WatchNetwork.answer(WatchNetwork::appNodes);
    }
}
