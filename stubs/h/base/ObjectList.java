/*
 * Stand-in for the outside graph library's object list: an ordered list of objects that is walked
 * with a ListCursor.
 */
package h.base;

import java.util.ArrayList;

public class ObjectList extends ArrayList {

    public ListCursor cursor() {
        return new ListCursor(this);
    }
}
