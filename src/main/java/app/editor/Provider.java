/*
 * Declares a single factory method that returns a Handle.
 */
package app.editor;

/** Interface for a factory that delivers a handle.
*/

public interface Provider
{
  Handle create();

}
