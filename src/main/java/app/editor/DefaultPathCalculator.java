/*
 * The path calculator of the registry's defaults.
 */
package app.editor;

public class DefaultPathCalculator implements PathCalculator {
}
