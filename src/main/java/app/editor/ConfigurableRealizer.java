/*
 * A node visual that follows a RealizerConfig from NodeRealizerConfigs, starting with the
 * registry's default: it shows the name of the configuration it was last switched to, and refresh
 * repaints the views of its graph. setConfig gives it a configuration of its own from a map.
 */
package app.editor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Map;

public class ConfigurableRealizer extends NodeVisual {
    RealizerConfig config;
    private String configName;

    public ConfigurableRealizer(double x, double y, double width, double height) {
        super(x, y, width, height);
        config = NodeRealizerConfigs.getInstance().getDefaultConfig();
        onConfigChanged();
    }

    /** Builds a configuration from the map and applies it to this realizer alone, unregistered. */
    public void setConfig(String name, Map map) {
        NodeRealizerConfigs.applyConfig(this, name, map);
    }

    public String getConfigName() {
        return configName;
    }

    void onConfigChanged() {
        configName = config.name;
    }

    void refresh() {
        if (graph != null) {
            graph.updateViews();
        }
    }

    public void paint(Graphics2D gfx, boolean selected) {
        super.paint(gfx, selected);
        if (configName != null) {
            gfx.setColor(Color.black);
            gfx.drawString(configName, (float) getX() + 2, (float) (getY() + getHeight() / 2 + 4));
        }
    }
}
