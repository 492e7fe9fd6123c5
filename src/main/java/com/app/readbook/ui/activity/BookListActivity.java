/*
 * Shows one book ranking as a paged list with pull-to-refresh and load-more, and opens a book's
 * detail screen on tap. initViews reads the ranking and type codes from the intent, sets the
 * title, and wires the callbacks and the adapter. It then loads the first page through
 * reload(true). Each request sends nameValue, typeValue and page to the presenter. The answer
 * arrives in onBookListLoaded and is appended to bookList, the list the adapter holds, so a redraw
 * is enough to show it.
 */
package com.app.readbook.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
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
import unnamed.BookListPresenter;
import unnamed.BookListView;
import unnamed.OnBookItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BookListActivity extends BaseActivity<BookListPresenter> implements BookListView {
    @BindView(R.id.btn_back)
    LinearLayout btn_back;
    @BindView(R.id.rv_cgal_list)
    RecyclerView rvCgalList;
    @BindView(R.id.srl_cgal_list)
    SmartRefreshLayout srlCgalList;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private BookListAdapter bookAdapter;
    /**
     * Ranking code from the intent extra "name", defaulting to 1 when absent; it picks the title
     * in updateTitle and is sent with every request.
     */
    private int nameValue = 1;
    private int typeValue = 1;
    /**
     * The adapter is built over this very list, and the list is only cleared and appended to,
     * never reassigned, so the adapter always sees the current rows.
     */
    List<Booklist> bookList = new ArrayList<>();
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_list;
    }

    @Override
    public BookListPresenter createPresenter() {
        return new BookListPresenter(this);
    }

    private void reload(boolean spinner) {
        // Going back to page 1 and emptying the list before the request keeps the new first page
        // from landing after stale rows.
        page = 1;
        if (bookList != null) {
            bookList.clear();
        }
        bookAdapter.notifyDataSetChanged();
        presenter.loadBookList(nameValue, typeValue, page, spinner);
    }

    private void startDetail(String id) {
        startActivity(new Intent(this, BookDetailActivity.class).putExtra("bookid", id));
        // Finishing this screen takes it off the back stack, so leaving the detail screen does not
        // return to this list.
        finish();
    }

    private void fetchNextPage() {
        // The page number is raised before the request, whatever that request returns.
        page += 1;
        presenter.loadBookList(nameValue, typeValue, page, false);
    }

    public void updateTitle(int nameValue) {
        // Only codes 1 to 4 set a title; any other code leaves the title unchanged.
        switch (nameValue) {
            case 3:
                tv_title.setText("编辑精选");
                break;
            case 2:
                tv_title.setText("新书精选");
                break;
            case 1:
                tv_title.setText("最新排行");
                break;
            case 4:
                tv_title.setText("限时免费");
                break;
        }
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    public void onBookListLoaded(ApiResponse<BookListEntity> response) {
        // An empty or missing page changes nothing, so rows already shown stay; after load-more,
        // page has still been raised.
        if (response.getData().getBooklist() == null || response.getData().getBooklist().size() == 0) {
            return;
        }
        bookList.addAll(response.getData().getBooklist());
        bookAdapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        nameValue = getIntent().getIntExtra("name", 1);
        typeValue = getIntent().getIntExtra("type", 1);
        updateTitle(nameValue);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        srlCgalList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reload(false);
                // The refresh header closes after a fixed 2000 ms delay, not when the response
                // arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        srlCgalList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                fetchNextPage();
                srlCgalList.finishLoadMore(500);
            }
        });
        bookAdapter = new BookListAdapter(this, bookList);
        bookAdapter.setAnimationEnable(false);
        rvCgalList.setAdapter(bookAdapter);
        rvCgalList.setLayoutManager( new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bookAdapter.setBookListOnitemListener(new OnBookItemClickListener() {
            @Override
            public void onItemClick(Booklist book) {
                startDetail(book.getId());
            }
        });

        reload(true);

    }

}
