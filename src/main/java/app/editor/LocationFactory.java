/*
 * Declares how a placement is computed from a node's size, its out-degree and an outgoing flag.
 */
package app.editor;

/**
 * Computes the placement of a node that is about to be inserted.
 */
public interface LocationFactory {
  public NodePlacement computePlacement(
          final double width,
          final double height,
          final int outDegree,
          final boolean outgoing);
}
