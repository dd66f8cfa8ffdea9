/*
 * An event handed to editor tools: its AWT event id, its click count and the object it is about.
 */
package app.editor;

public class ToolEvent {
    private final int id;
    private final int clickCount;
    private final Object subject;

    public ToolEvent(int id, int clickCount, Object subject) {
        this.id = id;
        this.clickCount = clickCount;
        this.subject = subject;
    }

    public int getId() {
        return id;
    }

    public int getClickCount() {
        return clickCount;
    }

    public Object getSubject() {
        return subject;
    }
}
