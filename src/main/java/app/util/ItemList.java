/*
 * Holds a WheelView's items in an ArrayList and serves them by position or as text.
 */
package app.util;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items;

    public ItemList() {
        items = new ArrayList<>();
    }

    public final Object getItem(int position) {
        int size = getSize();
        // Positions wrap around the list: with 5 items, -1 gives (4 % 5) = 4 and 7 gives 2, while
        // an empty list returns null.
        return size == 0 ? null : items.get((position + size) % size);
    }

    public final int getSize() {
        return items.size();
    }

    public final String getItemText(int index) {
        try {
            return String.valueOf(items.get(index));
        } catch (Throwable t) {
            return "";
        }
    }
}
