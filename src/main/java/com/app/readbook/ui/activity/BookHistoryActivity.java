/*
 * Lists the user's reading history one page at a time. resetAndLoad and loadMoreHistory set the
 * page counter and ask BookHistoryPresenter for that page. The presenter answers through
 * onHistoryLoaded, which converts the Readlist entries to Booklist items, replaces or extends
 * bookList, and redraws through showBookList. Tapping an item opens ReadActivity at the chapter
 * recorded for that book. All of these share page and bookList, which must change together.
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
import com.app.readbook.bean.BookBaseInfo;
import com.app.readbook.bean.BookHistoryList;
import com.app.readbook.bean.Booklist;
import com.app.readbook.bean.Readlist;
import com.app.readbook.bsae.BaseActivity;
import com.app.readbook.utils.AppUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.BookHistoryAdapter;
import unnamed.BookHistoryPresenter;
import unnamed.BookHistoryView;
import unnamed.OnBookItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BookHistoryActivity extends BaseActivity<BookHistoryPresenter> implements BookHistoryView {


    @BindView(R.id.rfh_layout)
    public SmartRefreshLayout rfh_layout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.iv_nodata)
    public ImageView iv_nodata;


    @BindView(R.id.tv_back)
    public TextView tv_back;

    public BookHistoryAdapter adapter;

    /**
     * Cleared by resetAndLoad, replaced by a page-1 result and extended by later pages; the
     * adapter holds this same list object.
     */
    public List<Booklist> bookList = new ArrayList<>();//书籍的列表

    /**
     * Raised before each load-more request and not lowered if that page comes back empty. With
     * page at 2 and an empty answer, the next pull asks for page 3.
     */
    public int page = 1;//页码

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_history;
    }

    @Override
    public void initViews() {

        bindListeners();

        // The first load passes true as the refresh flag; a pull-down refresh passes false.
        resetAndLoad(true);
    }

    @Override
    public BookHistoryPresenter createPresenter() {
        return new BookHistoryPresenter(this);
    }

    /**
     * Always restarts from page 1 and empties the current list before the request; the cleared
     * list is shown at once, so the no-data image stays if the page comes back empty.
     */
    public final void resetAndLoad(boolean isRefresh) {
        page = 1;
        bookList.clear();
        showBookList();
        presenter.loadHistory(page,isRefresh);
    }

    public final void bindListeners() {

        //返回
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //刷新监听
        rfh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                resetAndLoad(false);
                // The spinner stops two seconds later whether or not the page has arrived.
                rfh_layout.finishRefresh(2000);
            }
        });

        //加载监听器
        rfh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                loadMoreHistory();

                // The load-more spinner stops after half a second, independent of the response.
                rfh_layout.finishLoadMore(500);

            }
        });

    }

    public final void loadMoreHistory() {
        page++;

        // Every later page is requested with false as the refresh flag.
        presenter.loadHistory(page,false);

    }

    @Override
    public void onHistoryLoaded(ApiResponse<BookHistoryList> response) {
        // An empty page leaves the current list and views unchanged; after a refresh the list has
        // already been cleared and shown.
        if (response.getData().getReadlist() == null || response.getData().getReadlist().size() == 0) {

        } else {
            // With page > 1, the page is appended to page 1's list, or to the empty one the screen
            // starts with.
            if (page > 1) {
                //这里需要转成booklist
                bookList.addAll(bookList.size(), convertToBooklists(response.getData().getReadlist()));
            } else {
                //这里需要转成booklist
                bookList = convertToBooklists(response.getData().getReadlist());
            }
            showBookList();
        }

    }

    /**
     * Maps history entries to list items. The chapter id goes into group_id and the chapter name
     * into group_name, and openBook reads group_id back as the chapter to open; no author is
     * copied. Returns null for a null or empty list, which onHistoryLoaded never passes.
     */
    public final List<Booklist> convertToBooklists(List<Readlist> readlists) {
        if (readlists == null || readlists.size() == 0) {
            return null;
        } else {
            List<Booklist> booklists = new ArrayList<>();
            for (int i = 0; i < readlists.size(); i++) {
                Booklist item = new Booklist();
                item.setId(readlists.get(i).getBook_id());
                item.setName(readlists.get(i).getBook_name());
                item.setIcon(readlists.get(i).getIcon());
                item.setGroup_id(readlists.get(i).getBook_chapter_id());
                item.setGroup_name(readlists.get(i).getBook_chapter_name());

                booklists.add(item);

            }

            return booklists;

        }

    }

    @Override
    public void setStatusBar() {

    }

    public final void showBookList() {

        //判断

        if (bookList.size() == 0) {
            // An empty list hides the RecyclerView and shows the no-data image instead.
            iv_nodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            iv_nodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);


            // A later page was appended to the list the adapter holds, so only a redraw is needed
            // and the list keeps its place; page 1 gets a new adapter over its new list.
            if (page > 1 && adapter != null) {
                adapter.refresh();
                return;
            }
            // The adapter is built over bookList itself, so later appends are visible to it after
            // refresh().
            adapter = new BookHistoryAdapter(this, bookList);
            adapter.setEditable(false);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

            //点击事件

            adapter.setBookListOnitemListener(new OnBookItemClickListener() {
                @Override
                public void onItemClick(Booklist item) {
                    openBook(item);
                }
            });

            adapter.refresh();

        }

    }

    /**
     * The book id must parse as an int, or parseInt throws. getHistoryBook receives the book id
     * and the chapter id stored in group_id.
     */
    public final void openBook(Booklist item) {
        //打开阅读器


        BookBaseInfo bookBaseInfo=new BookBaseInfo();
        bookBaseInfo.author=item.getAuthor();
        bookBaseInfo.title=item.getName();
        bookBaseInfo.bookId=Integer.parseInt(item.getId());
        Intent intent=ReadActivity.createIntent(BookHistoryActivity.this,bookBaseInfo,AppUtils.getHistoryBook(item.getId(),item.getGroup_id()));

        startActivity(intent);

    }
}
