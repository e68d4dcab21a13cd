package f9;

import java.util.AbstractList;

/** Stand-in for the billing library's bundled immutable list, not the real library. */
public final class c0_2<E> extends AbstractList<E> {
    private final E[] items;

    private c0_2(E[] items) {
        this.items = items;
    }

    public static <E> c0_2<E> j(E[] items) {
        return new c0_2<>(items.clone());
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
