/*
 * RankAdapter passes the tapped row's ranking entry here, rather than its position.
 */
package unnamed;

import com.app.readbook.bean.RankData;

public interface OnRankItemClickListener {
    void onItemClick(RankData book);
}
