package com.android.billingclient.api;

import java.util.AbstractList;

/** Stand-in for the billing library's bundled immutable list, not the real library. */
public final class ImmutableList<E> extends AbstractList<E> {
    private final E[] items;

    private ImmutableList(E[] items) {
        this.items = items;
    }

    public static <E> ImmutableList<E> copyOf(E[] items) {
        return new ImmutableList<>(items.clone());
    }

    @Override
    public E get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
