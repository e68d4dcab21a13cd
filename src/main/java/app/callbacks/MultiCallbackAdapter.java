/*
 * One stateless adapter covers four callback interfaces, and the three shared instances differ
 * only by name, since each one answers every method the same way. apply reads a cursor and joins
 * column 0's blob from every row into one byte array. processRegistrar hands back a registrar's
 * components, handleUpdate ignores billing results, and readJson hands the reader to
 * ReportJsonParser.
 */
package app.callbacks;

import android.database.Cursor;
import android.util.JsonReader;

import billing.BillingResponseListener;

import com.android.billingclient.api.BillingResult;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import eventstore.EventStore;
import reportjson.ReportJsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MultiCallbackAdapter implements BillingResponseListener, EventStore.DbFunction, ComponentRegistrarProcessor, ReportJsonParser.JsonObjectReader {
    /**
     * With no fields in the class, these instances are interchangeable; the names only mark the
     * role each is passed for.
     */
    public static final MultiCallbackAdapter BLOB_MAPPER = new MultiCallbackAdapter();
    public static final MultiCallbackAdapter COMPONENTS = new MultiCallbackAdapter();
    public static final MultiCallbackAdapter JSON_READER = new MultiCallbackAdapter();

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // Joins the blob chunks of all rows into one array
        ArrayList list = new ArrayList<>();
        int totalLength = 0;
        // A first pass collects the chunks and sums their lengths so the result can be allocated
        // once at its exact size.
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            list.add(blob);
            totalLength += blob.length;
        }
        // A cursor with no rows gives a zero-length array.
        byte[] result = new byte[totalLength];
        int offset = 0;
        // Chunks are copied in row order; for rows of 3 and 5 bytes, the second lands at offset 3
        // in an 8-byte result.
        for (int index = 0; index < list.size(); index++) {
            byte[] chunk = (byte[]) list.get(index);
            System.arraycopy(chunk, 0, result, offset, chunk.length);
            offset += chunk.length;
        }
        return result;
    }

    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public final void handleUpdate(BillingResult result, List list) {
    }

    @Override
    public final Object readJson(JsonReader jsonReader) throws IOException {
        return ReportJsonParser.parse(jsonReader);
    }
}
