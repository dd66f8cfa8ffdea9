/*
 * A named route configuration: one component, or null, of each kind.
 */
package app.editor;

/**
 * Each component field may be null and is read and assigned directly within the package; only name
 * is fixed once the object is built.
 */
final class RouteConfig {
    final String name;
    PortHandler portHandler;
    SegmentHandler segmentHandler;
    CrossingHandler crossingHandler;
    GridHandler gridHandler;
    EndPointHandler endPointHandler;
    PathCalculator pathCalculator;
    DirectionHandler directionHandler;
    CostFunction costFunction;
    ObstacleHandler obstacleHandler;
    SnapHandler snapHandler;
    BendHandler bendHandler;
    SmoothingHandler smoothingHandler;
    RoutePainter routePainter;
    ActivationHandler activationHandler;
    UndoHandler undoHandler;
    SelectionHandler selectionHandler;

    /**
     * Every component starts out null, so a new configuration holds none until one is assigned.
     */
    RouteConfig(String name) {
        this.name = name;
    }
}
