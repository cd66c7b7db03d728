/*
 * Callback pair: onResult delivers a body with its tag, onFailure a message.
 */
package network;

/**
 * Receives a fetched address's body under the tag it was asked for, or the failure's message.
 */
public interface LoadListener {
    public void onResult(String tag, String body);

    public void onFailure(String message);
}
