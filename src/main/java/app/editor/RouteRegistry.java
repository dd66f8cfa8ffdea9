/*
 * Keeps named route configurations in a map. register builds each RouteConfig from a map keyed by
 * component class, get reads one component back, and apply installs a configuration on a
 * RouteGraph. The set from getConfigNames is a read-only live view of the map's keys, so it
 * follows later register and unregister calls. A separate default configuration, holding only a
 * DefaultBendHandler and a DefaultPathCalculator, is built in the constructor and kept outside the
 * map, reachable only through getDefaultConfig.
 */
package app.editor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 *  Registry for routing configurations.
 *
 */
public final class RouteRegistry
{
  private static final RouteRegistry INSTANCE = new RouteRegistry();

  /** The single registry. */
  public static RouteRegistry getInstance()
  {
    return INSTANCE;
  }


  /**
   * It is never put into configs, so get, apply and getConfigNames do not see it under its name.
   */
  private final RouteConfig defaultConfig = new RouteConfig("DEFAULT");
  /**
   * Maps a configuration name to its RouteConfig; registering the same name again replaces the
   * earlier entry.
   */
  Map configs;
  Set configNames;


  private RouteRegistry()
  {
    // Only the bend handler and path calculator are set, so every other component of the default
    // stays null.
    defaultConfig.bendHandler = new DefaultBendHandler();
    defaultConfig.pathCalculator = new DefaultPathCalculator();
    this.configs = new HashMap();

    // Wrapping the key set instead of copying it keeps the view current, and it must come after
    // configs is assigned.
    configNames = Collections.unmodifiableSet(configs.keySet());
  }

  /**
   * Returns a map containing an entry for the default bend handler
   * and the default path calculator.
   *
   * @return A map with mapped elements:
   *         BendHandler.class:DefaultBendHandler,
   *         PathCalculator.class:DefaultPathCalculator.
   */
  public Map defaults()
  {
    // Each call builds a new map with new instances, and such a map passes both checks in
    // register.
    Map result = new HashMap();
    result.put(BendHandler.class, new DefaultBendHandler());
    result.put(PathCalculator.class, new DefaultPathCalculator());
    return result;
  }

  /**
   * Registers a configuration under a name.
   *
   * <p>The keys of the map are the component classes; each value is used
   * for the component of its key, a missing key leaves the component
   * <code>null</code>.</p>
   *
   * @throws IllegalArgumentException If the map holds no path calculator
   *                                  or no bend handler.
   * */
  public void register(String name, Map data)
  {
    // A value whose type doesn't match its key makes a cast below throw ClassCastException before
    // anything is stored.
    RouteConfig config = new RouteConfig(name);
    config.portHandler = (PortHandler)data.get(PortHandler.class);
    config.segmentHandler = (SegmentHandler)data.get(SegmentHandler.class);
    config.crossingHandler = (CrossingHandler)data.get(CrossingHandler.class);
    config.gridHandler = (GridHandler)data.get(GridHandler.class);
    config.endPointHandler = (EndPointHandler)data.get(EndPointHandler.class);
    config.pathCalculator = (PathCalculator)data.get(PathCalculator.class);
    config.directionHandler = (DirectionHandler)data.get(DirectionHandler.class);
    config.costFunction = (CostFunction)data.get(CostFunction.class);
    config.obstacleHandler = (ObstacleHandler)data.get(ObstacleHandler.class);
    config.snapHandler = (SnapHandler)data.get(SnapHandler.class);
    config.bendHandler = (BendHandler)data.get(BendHandler.class);
    config.smoothingHandler = (SmoothingHandler)data.get(SmoothingHandler.class);
    config.routePainter = (RoutePainter)data.get(RoutePainter.class);
    config.activationHandler = (ActivationHandler)data.get(ActivationHandler.class);
    config.undoHandler = (UndoHandler)data.get(UndoHandler.class);
    config.selectionHandler = (SelectionHandler)data.get(SelectionHandler.class);

    // The checks run after all fields are read and before the put, so a rejected map leaves
    // configs unchanged; a map lacking both components reports the missing path calculator.
    if(config.pathCalculator == null)
      throw new IllegalArgumentException("Need " +
        "PathCalculator instance!");
    if(config.bendHandler == null)
      throw new IllegalArgumentException("Need "+
        "BendHandler instance!");
    configs.put(name,config);
  }

  /**
   * Returns the component of a named configuration for a key class.
   *
   * @param name The name of the configuration.
   * @param key The key class of the component.
   *
   * @return The respective component, or <code>null</code> if the name is
   *         unknown or the class is not a component key.
   */
  public Object get(String name, Class key)
  {
    // Keys are matched by identity, so an implementation class such as DefaultBendHandler.class
    // yields null rather than the bend handler.
    RouteConfig config = (RouteConfig)this.configs.get(name);
    if(config == null)
      return null;
    if (key == PortHandler.class)
      return config.portHandler;
    if (key == SegmentHandler.class)
      return config.segmentHandler;
    if (key == CrossingHandler.class)
      return config.crossingHandler;
    if (key == GridHandler.class)
      return config.gridHandler;
    if (key == EndPointHandler.class)
      return config.endPointHandler;
    if (key == PathCalculator.class)
      return config.pathCalculator;
    if (key == DirectionHandler.class)
        return config.directionHandler;
    if (key == CostFunction.class)
        return config.costFunction;
    if (key == ObstacleHandler.class)
        return config.obstacleHandler;
    if (key == SnapHandler.class)
        return config.snapHandler;
    if (key == BendHandler.class)
        return config.bendHandler;
    if (key == SmoothingHandler.class)
        return config.smoothingHandler;
    if (key == RoutePainter.class)
        return config.routePainter;
    if (key == ActivationHandler.class)
        return config.activationHandler;
    if (key == UndoHandler.class)
        return config.undoHandler;
    if (key == SelectionHandler.class)
        return config.selectionHandler;
    return null;
  }


  RouteConfig getDefaultConfig() {
    return defaultConfig;
  }

  /**
   * Applies the named configuration to a graph.
   *
   * @param graph The graph to configure.
   * @param name The name of the configuration.
   *
   * @throws IllegalArgumentException If the name is not registered.
   * */
  public void apply(RouteGraph graph, String name) {
    RouteConfig config = (RouteConfig)this.configs.get(name);
    if(config == null) {
      throw new IllegalArgumentException();
    } else if(RouteGraph.getConfig(graph) != config) {
      RouteGraph.setConfig(graph, config);
      // The config is installed before activation, so the activation handler sees the graph
      // already carrying it, and configChanged runs last.
      if(RouteGraph.getConfig(graph).activationHandler != null) {
        RouteGraph.getConfig(graph).activationHandler.activate(graph);
      }
      graph.configChanged();
      if(ToolContext.debug) {
        throw new IllegalArgumentException();
      }
    }
  }

  public Set getConfigNames() {
    return this.configNames;
  }

  public void unregister(String name) {
    // An unknown name is ignored, and a removed name also disappears from the set returned by
    // getConfigNames.
    this.configs.remove(name);
  }

}
