package com.app.readbook.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.readbook.R;
import com.app.readbook.bean.BookListEntity;
import com.app.readbook.bean.Booklist;
import com.app.readbook.bsae.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.BookListAdapter;
import unnamed.LimitedListPresenter;
import unnamed.LimitedListView;
import unnamed.OnBookItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Lists time-limited books with paging; bookList starts empty and is replaced by the first page.
 */
public class LimitedListActivity extends BaseActivity<LimitedListPresenter> implements LimitedListView {
    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rfh_layout)
    SmartRefreshLayout rfh_layout;
    @BindView(R.id.tv_back)
    TextView tv_back;
    List<Booklist> bookList = new ArrayList<>();
    BookListAdapter bookAdapter;
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_limited_list;
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    public LimitedListPresenter createPresenter() {
        return new LimitedListPresenter(this);
    }

    /**
     * No adapter call here: the adapter may not exist yet. The cleared list is shown at once, so
     * the no-data image stays if the first page comes back empty.
     */
    private void reload(boolean spinner) {
        page = 1;
        bookList.clear();
        showList();
        presenter.loadLimitedBooks(page, spinner);
    }

    private void startDetail(String id) {
        startActivity(new Intent(this, BookDetailActivity.class).putExtra("bookid", id));
    }

    /**
     * Only listeners are set up here; the adapter is built later in showList once data arrives.
     */
    private void bindListeners() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        rfh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reload(false);
                rfh_layout.finishRefresh(2000);
            }
        });
        rfh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                fetchNextPage();
                rfh_layout.finishLoadMore(500);
            }
        });
    }

    private void fetchNextPage() {
        page += 1;
        presenter.loadLimitedBooks(page, false);
    }

    /**
     * An empty list shows the no-data image and builds no adapter.
     */
    private void showList() {
        if (bookList.size() == 0){
            iv_nodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        iv_nodata.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // A later page was appended to the list the adapter holds, so only a redraw is needed and
        // the list keeps its place; page 1 gets a new adapter over its new list.
        if (page > 1 && bookAdapter != null) {
            bookAdapter.notifyDataSetChanged();
            return;
        }
        bookAdapter = new BookListAdapter(this, bookList);
        bookAdapter.setAnimationEnable(false);
        recyclerView.setAdapter(bookAdapter);
        recyclerView.setLayoutManager( new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bookAdapter.setBookListOnitemListener(new OnBookItemClickListener() {
            @Override
            public void onItemClick(Booklist book) {
                startDetail(book.getId());
            }
        });
        // The new adapter is told to redraw once after it is attached.
        bookAdapter.notifyDataSetChanged();
    }


    @Override
    public void onBookListLoaded(ApiResponse<BookListEntity> response) {
        // An empty page returns before showList; after reload the no-data image is already shown.
        if (response.getData().getBooklist() == null || response.getData().getBooklist().size() == 0) {
            return;
        }
        // Later pages append to the list that page 1 put in place.
        if (page > 1) {
            bookList.addAll(bookList.size(), response.getData().getBooklist());
        } else {
            // Page 1 takes the response's own list object, so later pages append into that object.
            bookList = response.getData().getBooklist();
        }
        showList();
    }

    @Override
    public void initViews() {
        // Listeners must be in place before the first load, whose reply may trigger load-more.
        bindListeners();
        reload(true);
    }
}
