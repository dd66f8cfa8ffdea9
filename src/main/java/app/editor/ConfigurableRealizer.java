/*
 * A node visual that follows a RealizerConfig from NodeRealizerConfigs: it shows the name of the
 * configuration it was last switched to, and refresh repaints the views of its graph.
 */
package app.editor;

import java.awt.Color;
import java.awt.Graphics2D;

public class ConfigurableRealizer extends NodeVisual {
    RealizerConfig config;
    private String configName;

    public ConfigurableRealizer(double x, double y, double width, double height) {
        super(x, y, width, height);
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
