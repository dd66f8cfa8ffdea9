/*
 * Stand-in for the outside graph library's list cursor: walks a list from its first element;
 * ok tells whether it still stands on one.
 */
package h.base;

import java.util.List;

public class ListCursor {
    private final List list;
    private int index;

    public ListCursor(List list) {
        this.list = list;
    }

    public boolean ok() {
        return index < list.size();
    }

    public Object current() {
        return list.get(index);
    }

    public void next() {
        index++;
    }
}
