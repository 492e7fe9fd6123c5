package unnamed;

/**
 * Callbacks for a long-running read: progress, status text, and exactly one of complete, result or
 * cancel to end it.
 */
public interface ReaderListener {
    void onProgress(int progress);

    void onMessage(String message);

    void onComplete2();

    void onResult2(ApiResponse response);

    void onCancel2();
}
