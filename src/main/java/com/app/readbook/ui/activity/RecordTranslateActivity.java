/*
 * Shows recharge records page by page, fetched through RecordTranslatePresenter, with
 * pull-to-refresh and load-more. initViews binds the listeners and requests page 1. Every request
 * passes the current pageNo to presenter.loadPayments. The answer arrives in onPayListLoaded,
 * which either replaces payments or appends to it, then calls showList to choose between the list
 * and the no-data image. pageNo is shared by all of these steps: it picks the page to request and
 * decides whether a result replaces or extends the list.
 */
package com.app.readbook.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.readbook.R;
import com.app.readbook.bean.PayListEntity;
import com.app.readbook.bean.Paylist;
import com.app.readbook.bsae.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResponse;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.PayAdapter;
import unnamed.RecordTranslatePresenter;
import unnamed.RecordTranslateView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 充值记录
 */
public class RecordTranslateActivity extends BaseActivity<RecordTranslatePresenter> implements RecordTranslateView {

    /**
     * loadFirstPage sets this back to 1 and loadNextPage raises it by one before each request.
     * Nothing lowers it when a page comes back empty, so it names the last page requested, not the
     * last page received.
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
     * A page-1 result swaps in the response's list, and later pages are added to its end. The
     * adapter created in showList reads this same object until page 1 is loaded again.
     */
    public List<Paylist> payments = new ArrayList<>();
    public PayAdapter adapter;

    @Override
    public void setStatusBar() {

    }

    @Override
    public RecordTranslatePresenter createPresenter() {
        return new RecordTranslatePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.atc_list_translations;
    }

    @Override
    public void initViews() {
        bindListeners();
        // The initial load passes true, while pull-to-refresh passes false. The presenter receives
        // the flag unchanged.
        loadFirstPage(true);
    }

    /**
     * 从第一页加载。
     */
    public final void loadFirstPage(boolean isLoading) {
        pageNo = 1;
        // The cleared list is shown at once: the no-data image stays if the first page comes
        // back empty or the request fails.
        payments.clear();
        showList();
        presenter.loadPayments(pageNo, isLoading);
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
                // The refresh indicator ends after 2000 ms even if the request is still pending.
                // Load-more below ends after 500 ms in the same way.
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
        presenter.loadPayments(pageNo, false);
    }

    /**
     * 展示记录列表
     */
    public final void showList() {
        if (payments.size() != 0) { // 有数据
            iv_nodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // A later page was appended to the list the adapter holds, so only a redraw is needed
            // and the list keeps its place; page 1 gets a new adapter over its new list.
            if (pageNo > 1 && adapter != null) {
                adapter.refresh();
                return;
            }
            adapter = new PayAdapter(this, payments);

            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(RecordTranslateActivity.this, RecyclerView.VERTICAL, false));
            adapter.refresh();
        } else { // 数据为空
            iv_nodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPayListLoaded(ApiResponse<PayListEntity> response) {
        // When the list is null or empty, nothing is redrawn. The earlier view stays, and pageNo
        // stays at its increased value.
        if (response.getData().getPaylist() != null && response.getData().getPaylist().size() != 0) {
            if (pageNo > 1) { // 加载更多逻辑
                // Appends to the first page's list, or to the empty one the screen starts with.
                payments.addAll(payments.size(), response.getData().getPaylist());
            } else { // 初次进入
                // Example: page 1 returns 8 payments, so payments becomes that list and a new
                // adapter is created. Page 2 returns 8 more, which are added at index 8 for 16 in
                // total, and the existing adapter is only refreshed.
                payments = response.getData().getPaylist();
            }
            showList();
        }
    }
}
