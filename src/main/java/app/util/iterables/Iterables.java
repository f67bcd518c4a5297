package app.util.iterables;

import java.util.Collection;

public final class Iterables {
    private Iterables() {
    }

    /** Adds every element to destination, in iteration order, and returns destination. */
    public static <T, C extends Collection<? super T>> C toCollection(Iterable<? extends T> elements, C destination) {
        // A Set destination drops duplicates; a List keeps them, in order.
        for (T element : elements) {
            destination.add(element);
        }
        return destination;
    }
}
