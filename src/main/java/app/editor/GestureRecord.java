/*
 * The record of one mouse gesture: the tool it was made with, its pressed, dragged, released and
 * clicked events, and the state it was recorded under. Once that state's change ends, the record
 * is updated to finished.
 */
package app.editor;

import java.awt.event.MouseEvent;

public class GestureRecord {
    private final ToolNode tool;
    private final StateSource state;
    private final MouseEvent pressedEvent;
    private final MouseEvent draggedEvent;
    private final MouseEvent releasedEvent;
    private final MouseEvent clickedEvent;
    private boolean finished;

    public GestureRecord(ToolNode tool, StateSource state, MouseEvent pressed, MouseEvent dragged,
            MouseEvent released, MouseEvent clicked) {
        this.tool = tool;
        this.state = state;
        this.pressedEvent = pressed;
        this.draggedEvent = dragged;
        this.releasedEvent = released;
        this.clickedEvent = clicked;
        state.addChangeListener(new StateListener(this));
    }

    static StateSource getState(GestureRecord record) {
        return record.state;
    }

    public ToolNode getTool() {
        return tool;
    }

    public MouseEvent getPressedEvent() {
        return pressedEvent;
    }

    public MouseEvent getDraggedEvent() {
        return draggedEvent;
    }

    public MouseEvent getReleasedEvent() {
        return releasedEvent;
    }

    public MouseEvent getClickedEvent() {
        return clickedEvent;
    }

    public boolean isFinished() {
        return finished;
    }

    void update() {
        finished = true;
    }
}
