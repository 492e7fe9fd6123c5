package unnamed;

/**
 * What every presenter's view offers: the loading indicator and a message for the user.
 */
public interface BaseView {
    /**
     * ApiObserver calls this pair only when a call asked for loading.
     */
    void showLoading();

    void dismissLoading();

    void onMessage(String msg);
}
