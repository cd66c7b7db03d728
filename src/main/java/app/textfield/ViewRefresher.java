/*
 * One-method contract for views that redraw on request.
 */
package app.textfield;

/**
 * Something on screen that redraws itself on request.
 */
public interface ViewRefresher {
    void refresh();
}
