package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Stand-in for the billing library's list copy helper, not the real library. */
public final class UnmodifiableLists {
    private UnmodifiableLists() {
    }

    /** An unmodifiable copy of the collection. */
    public static <E> List<E> copyOf(Collection<E> items) {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
