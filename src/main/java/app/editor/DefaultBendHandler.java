/*
 * The bend handler of the registry's defaults.
 */
package app.editor;

public class DefaultBendHandler implements BendHandler {
}
