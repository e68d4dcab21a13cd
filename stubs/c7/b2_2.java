package c7;

import android.content.Context;

import b7.WatchNetwork;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;

import java.util.List;
import java.util.function.Function;

/** Stand-in for the Wear data layer's get-connected-nodes call, not the real library. */
public final class b2_2 implements Function<Context, NodeApi.GetConnectedNodesResult> {
    private record Result(Status getStatus, List<Node> getNodes) implements NodeApi.GetConnectedNodesResult {}

    public b2_2(c6.e_2 client) {}

    @Override
    public NodeApi.GetConnectedNodesResult apply(Context phone) {
        return new Result(Status.RESULT_SUCCESS, WatchNetwork.connectedNodes());
    }
}
