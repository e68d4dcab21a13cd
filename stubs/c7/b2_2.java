package c7;

import android.content.Context;

import b7.WatchNetwork;
import b7.o_2;

import java.util.function.Function;

/** Stand-in for the Wear data layer's get-connected-nodes call, not the real library. */
public final class b2_2 implements Function<Context, o_2> {
    public b2_2(c6.e_2 client) {}

    @Override
    public o_2 apply(Context phone) {
        return new o_2(WatchNetwork.connectedNodes());
    }
}
