/*
 * A single-method callback that passes a text message to its receiver.
 */
package app.work;

public interface MessageListener {
    public void onMessage(String message);
}
