/*
 * Lets a string stand wherever an object shown through toString is expected; a null text makes
 * toString return null.
 */
package app.editor;

/**
 * Wraps a string that is returned by {@link #toString()}.
 */
final class LabelText {

    private final String text;

    LabelText(String text) {
        this.text = text;
    }

    public String toString() {
        return text;
    }
}
