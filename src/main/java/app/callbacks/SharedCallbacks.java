package app.callbacks;

import android.util.JsonReader;

import java.io.IOException;
import java.util.List;

public final class SharedCallbacks implements n3.h_2, a5.v_2.a_2, g9.c_2.a_2 {
    public static final SharedCallbacks parserInstance = new SharedCallbacks();
    public static final SharedCallbacks instance = new SharedCallbacks();

    // Purchase updates are ignored by this listener.
    @Override
    public final void c(n3.e_2 billingResult, List list) {
    }

    @Override
    public final Object d(JsonReader reader) throws IOException {
        return g9.c_2.d(reader);
    }

    @Override
    public final Object a(Object obj) {
        q4.a_2 ignored = a5.v_2.n;
        throw new b5.a_2("Timed out while trying to open db.", (Throwable) obj);
    }
}
