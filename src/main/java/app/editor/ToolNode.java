/*
 * A link in the chain of tools: it may be switched off and knows the tool it belongs to.
 */
package app.editor;

public class ToolNode {
    private final ToolNode parent;
    private boolean enabled = true;

    public ToolNode(ToolNode parent) {
        this.parent = parent;
    }

    public ToolNode getParent() {
        return parent;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
