/*
 * Receives one page of cost records in the service's response wrapper.
 */
package unnamed;

import com.app.readbook.bean.CostEntity;

public interface RecordListView extends BaseView {
    void onCostsLoaded(ApiResponse<CostEntity> response);
}
