/*
 * Shows book rankings along two choices: a vertical tab picks one of seven ranking types and a
 * horizontal tab picks a day, week or total range. Choosing a type clears the cached lists and
 * asks the presenter for that type. The reply brings all three ranges at once, so switching range
 * only swaps which cached list is shown, with no new request. displayList is only ever set to one
 * of the three cached lists, and showRankList either rebuilds the adapter from it or shows the
 * empty image.
 */
package com.app.readbook.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.readbook.R;
import com.app.readbook.bean.RankData;
import com.app.readbook.bean.RankListEntity;
import com.app.readbook.bsae.BaseActivity;
import com.app.readbook.utils.AppUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabBadge;
import q.rorbin.verticaltablayout.widget.TabIcon;
import q.rorbin.verticaltablayout.widget.TabTitle;
import q.rorbin.verticaltablayout.widget.TabView;

import unnamed.ApiResponse;
import unnamed.OnRankItemClickListener;
import unnamed.RankAdapter;
import unnamed.RankingPresenter;
import unnamed.RankingView;

public class RankingListActivity extends BaseActivity<RankingPresenter> implements RankingView {
    @BindView(R.id.tv_back)
    public TextView tv_back;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_nodata)
    public ImageView iv_nodata;
    @BindView(R.id.daytablayout)
    public TabLayout daytablayout;
    @BindView(R.id.verticalTabLayout)
    public VerticalTabLayout verticalTabLayout;

    /**
     * Replaced with a new instance on every showRankList call that has data.
     */
    public RankAdapter adapter;//排行榜列表展示的适配器
    public String[] tabTitles;//选项标题
    /**
     * One-based: the vertical tab position plus one, so 1 to 7 for the seven titles.
     */
    public int rankType = 1;//默认24小时榜 ，当前排行榜类型
    /**
     * 1 picks the day list, 2 the week list, and any other value the total list.
     */
    public int dayRange = 1; //默认24小时榜 日周月榜
    public List<RankData> dayRankList;//24小时排行榜
    public List<RankData> weekRankList;//周榜单
    public List<RankData> totalRankList;//总榜单
    public List<RankData> displayList;//榜单列表集合，展示的适配器

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranklist;
    }

    @Override
    public void setStatusBar() {

    }

    public RankingListActivity() {
        // Set in the constructor, so the tab adapter's count and titles exist before initViews
        // runs; each title's position decides the rankType sent.
        tabTitles = new String[]{"24小时榜", "新书榜", "畅销榜", "免费榜", "完本榜", "搜索榜", "收藏榜"};
    }

    @Override
    public RankingPresenter createPresenter() {
        return new RankingPresenter(this);
    }

    @Override
    public void initViews() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter supplies only titles; icon, badge and background are returned empty as null
        // and 0.
        verticalTabLayout.setTabAdapter(new TabAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public TabTitle getTitle(int position) {
                return new TabTitle.Builder()
                        .setContent(tabTitles[position])
                        .setColor(AppUtils.getColor(R.color.title_text_pressed), AppUtils.getColor(R.color.tab_bottom_text))
                        .build();
            }

            @Override
            public TabIcon getIcon(int position) {
                return null;
            }

            @Override
            public TabBadge getBadge(int position) {
                return null;
            }

            @Override
            public int getBackground(int position) {
                return 0;
            }
        });
        verticalTabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // For example, the third title, at position 2, requests rankType 3; reselecting
                // the same tab does nothing.
                rankType = position + 1;
                requestRanking();
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });
        daytablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, the second tab, at position 1, gives dayRange 2 and shows the week
                // list from the last reply without a new request.
                dayRange = tab.getPosition() + 1;
                selectRankList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //清除缓存
        requestRanking();
    }

    /**
     * displayList points at one of the other three lists, so clearing them empties it too.
     * requestRanking shows the empty state right after, so no cleared rows stay on screen until
     * the reply arrives.
     */
    public final void clearRankData() {
        // Each list is null before the first reply, hence the null checks.
        if (dayRankList != null) {
            dayRankList.clear();
        }
        if (weekRankList != null) {
            weekRankList.clear();
        }
        if (totalRankList != null) {
            totalRankList.clear();
        }
        if (displayList != null) {
            displayList.clear();
        }
    }

    //进行网络请求
    public final void requestRanking() {
        clearRankData();
        showRankList();
        // dayRange is kept, so the reply shows the same range for the new type.
        presenter.loadRankList(rankType);
    }

    public final void openBookDetail(String bookId) {
        Intent intent = new Intent(RankingListActivity.this, BookDetailActivity.class);
        // The book id travels under the extra key "bookid".
        intent.putExtra("bookid", bookId);
        startActivity(intent);
    }

    //进行选择日周月榜，默认24小时榜
    public final void selectRankList() {
        if (dayRange == 1) {
            displayList = dayRankList;
        } else if (dayRange == 2) {
            displayList = weekRankList;
        } else {
            displayList = totalRankList;
        }
        // showRankList treats a null or empty list the same and shows the empty image.
        showRankList();
    }

    //显示列表，没数据显示空状态
    public final void showRankList() {
        if (displayList != null && displayList.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            iv_nodata.setVisibility(View.GONE);
            adapter = new RankAdapter(RankingListActivity.this, displayList);
            recyclerView.setAdapter(adapter);
            // The vertical, non-reversed layout manager is set again on each call.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            adapter.setRenkingListOnitemListener(new OnRankItemClickListener() {
                @Override
                public void onItemClick(RankData book) {
                    // Each row reports the clicked RankData, and only its book id is passed on.
                    openBookDetail(book.getBook_id());
                }
            });
            //刷新列表
            adapter.refresh();
        } else {
            recyclerView.setVisibility(View.GONE);
            iv_nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One reply holds the day, week and total lists for the requested rankType; they replace the
     * cached ones, and the current dayRange picks which one is shown.
     */
    @Override
    public void onRankListLoaded(ApiResponse<RankListEntity> data) {
        //获取到数据   选中哪个榜，请求后显示哪个榜单
        dayRankList = data.getData().getDayRank();
        weekRankList = data.getData().getWeekRank();
        totalRankList = data.getData().getTotalRank();
        selectRankList();
    }

}
