/*
 * Declares how edge iterators over a ViewGraph are obtained for outgoing and incoming edges,
 * narrowed by a bit mask built from the flag constants.
 */
package app.editor;

import java.util.Iterator;

/**
 * Provides iterators for a graph, selected by flags.
 * @see #outEdgeIterator(ViewGraph, int)
 * @see #inEdgeIterator(ViewGraph, int)
 */
public interface EdgeIteratorProvider {

    /**
     * Each flag is a distinct power of two, so flags combine with bitwise OR; for example FLAG_ONE
     * | FLAG_FOUR is 0x05. ALL is -1, which has every bit set and so includes all seven flags.
     */
    public static final int FLAG_ONE = 0x01;
    public static final int FLAG_TWO = 0x02;
    public static final int FLAG_FOUR = 0x04;
    public static final int FLAG_EIGHT = 0x08;
    public static final int FLAG_SIXTEEN = 0x10;
    public static final int FLAG_THIRTY_TWO = 0x20;
    public static final int FLAG_SIXTY_FOUR = 0x40;
    /**
     * Convenience constant for all flags.
     */
    public static final int ALL = -1;

    /**
     * @param graph
     *            the graph
     * @param flags
     *            one or more of the flag constants
     * @return the iterator
     * @see #ALL
     */
    public Iterator outEdgeIterator(ViewGraph graph, int flags);

    /**
     * @param graph
     *            the graph
     * @param flags
     *            one or more of the flag constants
     * @return the iterator
     * @see #ALL
     */
    public Iterator inEdgeIterator(ViewGraph graph, int flags);

}
