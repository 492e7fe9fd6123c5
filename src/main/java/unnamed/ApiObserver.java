package unnamed;

import io.reactivex.observers.DisposableObserver;

/**
 * Shows the view's loading indicator while a call runs (when asked to), hands a code-200 reply to
 * onSuccess and every other reply or failure to onError with its message.
 */
public abstract class ApiObserver<T> extends DisposableObserver<ApiResponse<T>> {

    private final BaseView view;
    private final boolean showLoading;

    public ApiObserver(BaseView view, boolean showLoading) {
        this.view = view;
        this.showLoading = showLoading;
    }

    public abstract void onSuccess(ApiResponse<T> response);

    public abstract void onError(String msg);

    @Override
    protected void onStart() {
        if (showLoading && view != null) view.showLoading();
    }

    @Override
    public void onNext(ApiResponse<T> response) {
        // A null reply, or any code other than 200, goes to onError; a reply's msg may be null.
        if (response != null && response.getCode() == 200) {
            onSuccess(response);
        } else {
            onError(response == null ? "网络错误" : response.getMsg());
        }
    }

    /**
     * The throwable's own message is dropped, and the user always sees the fixed network-error
     * text.
     */
    @Override
    public void onError(Throwable e) {
        // The indicator is dismissed only here and in onComplete; a non-200 reply in onNext leaves
        // it to onComplete.
        if (showLoading && view != null) view.dismissLoading();
        onError("网络错误");
    }

    @Override
    public void onComplete() {
        if (showLoading && view != null) view.dismissLoading();
    }
}
