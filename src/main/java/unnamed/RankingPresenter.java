package unnamed;

import java.util.HashMap;

public class RankingPresenter extends BasePresenter<RankingView> {

    public RankingPresenter(RankingView view) {
        super(view);
    }

    /**
     * The day, week and total lists of one ranking type (1 to 7).
     */
    public void loadRankList(int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "" + type);
        // Shows loading; the day, week and total lists come in one answer.
        request(ApiClient.getInstance().getService().getRank(map), true, response -> view.onRankListLoaded(response));
    }
}
