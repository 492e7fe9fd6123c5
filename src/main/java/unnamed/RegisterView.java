/*
 * Receives the service's register reply from the presenter.
 */
package unnamed;

public interface RegisterView extends BaseView {
    void onRegisterResult(ApiResponse result);
}
