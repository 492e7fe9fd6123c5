/*
 * Receives one page of payment records in the service's response wrapper.
 */
package unnamed;

import com.app.readbook.bean.PayListEntity;

public interface RecordTranslateView extends BaseView {
    void onPayListLoaded(ApiResponse<PayListEntity> response);
}
