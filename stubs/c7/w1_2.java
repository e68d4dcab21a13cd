package c7;

import android.content.Context;

import b7.WatchNetwork;
import b7.l_2;

import java.util.function.Function;

/** Stand-in for the Wear data layer's send-message call, not the real library. */
public final class w1_2 implements Function<Context, l_2> {
    private final String node;
    private final String path;
    private final byte[] data;

    public w1_2(c6.e_2 client, String node, String path, byte[] data) {
        this.node = node;
        this.path = path;
        this.data = data;
    }

    @Override
    public l_2 apply(Context phone) {
        return new l_2(WatchNetwork.send(phone, node, path, data));
    }
}
