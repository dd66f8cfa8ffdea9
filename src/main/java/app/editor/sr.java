/*
 * The slot of a RealizerConfig that configures a realizer when the configuration is applied to it.
 */
package app.editor;

public interface sr {
    void configure(ConfigurableRealizer realizer);
}
