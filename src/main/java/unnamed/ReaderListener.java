/*
 * Callbacks reporting an operation's progress, messages, result, completion or cancellation.
 */
package unnamed;

public interface ReaderListener {
    void onProgress(int progress);

    void onMessage(String message);

    void onComplete();

    void onResult(ApiResponse response);

    void onCancel();
}
