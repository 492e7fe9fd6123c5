/*
 * Shows consumption records page by page, fetched through RecordListPresenter, with
 * pull-to-refresh and load-more. initViews wires the listeners and asks for page 1. Every request
 * goes through presenter.loadCosts with the current pageNo. Each answer comes back to
 * onCostsLoaded, which replaces or extends costs and then calls showList to switch between the
 * list and the no-data image. pageNo is the state they all share: it decides both which page is
 * requested and how a result is merged.
 */
package com.app.readbook.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.readbook.R;
import com.app.readbook.bean.CostEntity;
import com.app.readbook.bean.Costlist;
import com.app.readbook.bsae.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.CostAdapter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.RecordListPresenter;
import unnamed.RecordListView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 消费记录
 */
public class RecordListActivity extends BaseActivity<RecordListPresenter> implements RecordListView {

    /**
     * loadFirstPage resets this to 1 and loadNextPage adds one before each request. onCostsLoaded
     * never changes it, so it always holds the last page asked for, whether that page was answered
     * or not.
     */
    public int pageNo = 1; // 分页请求参数
    @BindView(R.id.rfh_layout)
    public SmartRefreshLayout rfh_layout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_nodata)
    public ImageView iv_nodata;
    @BindView(R.id.tv_back)
    public TextView tv_back;


    /**
     * On page 1 this is replaced by the response's own list, and later pages are appended to it.
     * The adapter built in showList therefore keeps reading this same list object until the next
     * page-1 result arrives.
     */
    public List<Costlist> costs = new ArrayList<>();
    public CostAdapter adapter;

    @Override
    public void setStatusBar() {

    }

    @Override
    public RecordListPresenter createPresenter() {
        return new RecordListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.atc_list_record;
    }

    @Override
    public void initViews() {
        bindListeners();
        loadFirstPage(true);
    }

    /**
     * 从第一页加载。
     */
    public final void loadFirstPage(boolean isLoading) {
        pageNo = 1;
        // The cleared list is shown at once: the no-data image stays if the first page comes
        // back empty or the request fails.
        costs.clear();
        showList();
        presenter.loadCosts(pageNo, isLoading);
    }

    public final void bindListeners() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rfh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFirstPage(false);
                // The refresh indicator closes after 2000 ms whether or not the request has
                // answered by then. Load-more below works the same way, closing after 500 ms.
                rfh_layout.finishRefresh(2000);
            }
        });
        rfh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
                rfh_layout.finishLoadMore(500);
            }
        });
    }

    /**
     * 加载下一页。
     */
    public final void loadNextPage() {
        pageNo += 1;
        presenter.loadCosts(pageNo, false);
    }

    /**
     * 展示记录列表
     */
    public final void showList() {
        if (costs.size() != 0) { // 有数据
            iv_nodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // A later page was appended to the list the adapter holds, so only a redraw is needed
            // and the list keeps its place; page 1 gets a new adapter over its new list.
            if (pageNo > 1 && adapter != null) {
                adapter.refresh();
                return;
            }
            adapter = new CostAdapter(this, costs);

            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(RecordListActivity.this, RecyclerView.VERTICAL, false));
            adapter.refresh();
        } else { // 数据为空
            iv_nodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCostsLoaded(ApiResponse<CostEntity> response) {
        // A null or empty page changes nothing on screen. The list or no-data image stays as it
        // was, and pageNo keeps its increased value.
        if (response.getData().getCostlist() != null && response.getData().getCostlist().size() != 0) {
            if (pageNo > 1) { // 加载更多逻辑
                // Appends to the first page's list, or to the empty one the screen starts with.
                costs.addAll(costs.size(), response.getData().getCostlist());
            } else { // 初次进入
                // Example: page 1 brings 10 records, so costs becomes that list and showList
                // builds a new adapter. Page 2 then brings 10 more, which are appended at index 10
                // for 20 in all, and only a redraw follows.
                costs = response.getData().getCostlist();
            }
            showList();
        }
    }
}
