/*
 * Receives the service's home data response.
 */
package unnamed;

import com.app.readbook.bean.HomeEntity;

public interface TypeListView extends BaseView {
    void onHomeLoaded(ApiResponse<HomeEntity> response);
}
