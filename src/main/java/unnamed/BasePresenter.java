package unnamed;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Holds the view and runs the service calls: the request on the io scheduler, the answer on the
 * main thread. detachView() drops the view and cancels what is still running.
 */
public class BasePresenter<V extends BaseView> {

    public V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
    }

    public <T> void subscribe(Observable<T> observable, DisposableObserver<T> observer) {
        // Every subscription is kept so that detachView can cancel it.
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * A request's fields that say who asks: the logged-in user's id and token.
     */
    static HashMap<String, String> userMap() {
        HashMap<String, String> map = new HashMap<>();
        // Read on every call, so a login or logout shows in the next request. A null id or token
        // is rejected by @FieldMap.
        map.put("user_id", UserSession.userId);
        map.put("token", UserSession.token);
        return map;
    }

    /**
     * Runs a service call: a success goes to onSuccess, a failure's message to the view; nothing
     * reaches a view that has gone.
     */
    public <T> void request(Observable<ApiResponse<T>> call, boolean showLoading, Consumer<ApiResponse<T>> onSuccess) {
        subscribe(call, new ApiObserver<T>(view, showLoading) {
            @Override
            public void onSuccess(ApiResponse<T> response) {
                // view is checked on delivery, so a reply that lands after detachView is dropped.
                if (view != null) onSuccess.accept(response);
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.onMessage(msg);
            }
        });
    }

    public void detachView() {
        view = null;
        // clear() cancels the calls but leaves the container usable, so the presenter can
        // subscribe again.
        disposables.clear();
    }
}
