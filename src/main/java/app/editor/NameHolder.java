/*
 * Serializable, mutable holder for a single name string, reachable through its package-visible
 * field.
 */
package app.editor;

import java.io.Serializable;

final class NameHolder implements Serializable {
    String name;
}
