/*
 * Receives the ranking lists that RankingPresenter loaded for one type.
 */
package unnamed;

import com.app.readbook.bean.RankListEntity;

public interface RankingView extends BaseView {
    void onRankListLoaded(ApiResponse<RankListEntity> data);
}
