/*
 * Shelf tab that lists the logged-in user's books, opens one in the reader on tap and offers
 * removal on long press. All loading goes through reloadShelf. With no token it shows the empty
 * layout without a request; otherwise it calls presenter.requestShelf, and the presenter answers
 * through onShelfLoaded. A reload is triggered at start, by pull-to-refresh, by a
 * BookShelfChangedEvent on the bus and after a successful removal. The search and upload buttons
 * open the search screen or post a tab switch.
 */
package com.app.readbook.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.app.readbook.R;
import com.app.readbook.bean.Book;
import com.app.readbook.bean.BookBaseInfo;
import com.app.readbook.bean.ShelfBook;
import com.app.readbook.ui.activity.ReadActivity;
import com.app.readbook.ui.activity.SearchActivity;
import com.app.readbook.ui.views.HomeToolBar;
import com.app.readbook.ui.views.RefreshRecyclerView;
import com.app.readbook.utils.AppUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.BaseFragment;
import unnamed.BookShelfAdapter;
import unnamed.BookShelfChangedEvent;
import unnamed.BookShelfPresenter;
import unnamed.BookShelfView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.TabSwitchEvent;
import unnamed.UserSession;
import unnamed.ApiResponse;

public class BookShelfFragment extends BaseFragment<BookShelfPresenter> implements BookShelfView {

    /**
     * Passed unchanged to every shelf request; nothing in this class changes it.
     */
    public String shelfType = "1";

    @BindView(R.id.hometoolbar)
    public HomeToolBar hometoolbar;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;
    @BindView(R.id.rfRvShelf)
    public RefreshRecyclerView rfRvShelf;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.searchButton)
    public Button searchButton;
    @BindView(R.id.uploadButton)
    public Button uploadButton;

    public BookShelfAdapter shelfAdapter;
    /**
     * Holds the list instance from the last response, which is also the one given to the adapter;
     * reloadShelf clears it in place.
     */
    public List<Book> shelfBooks;

    @Override
    public void initData() {
        hometoolbar.setTabState(true);
        hometoolbar.setTitle("书架");

        shelfAdapter = new BookShelfAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rfRvShelf.setRefreshRecyclerViewAdapter(shelfAdapter, layoutManager);
        // Load-more is turned off, so only pull-down refresh triggers a reload.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadShelf();
                // The refresh indicator is finished after a fixed 2000 ms delay, whether or not
                // the response has arrived by then.
                refreshLayout.finishRefresh(2000);
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(SearchActivity.class);
            }
        });
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts TabSwitchEvent(2) so the observer of tab switches changes tab; no screen
                // is opened here.
                LiveEventBus.get(TabSwitchEvent.class).post(new TabSwitchEvent(2));
            }
        });

        shelfAdapter.setItemClickListener(new BookShelfAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(View view, final Book book, int pos) {
                showRemoveDialog(book);
            }

            @Override
            public void onItemClick(Book book, int pos) {
                // The reader needs a BookBaseInfo. Integer.parseInt throws NumberFormatException
                // if book_id is not numeric.
                BookBaseInfo baseInfo = new BookBaseInfo();
                baseInfo.author = book.author;
                baseInfo.title = book.book_name;
                baseInfo.bookId = Integer.parseInt(book.book_id);
                // The book id and its stored chapter id are handed to AppUtils.getHistoryBook, and
                // the result goes into the reader intent.
                Intent intent = ReadActivity.createIntent(getContext(), baseInfo, AppUtils.getHistoryBook(book.book_id, book.book_chapter_id));
                startActivity(intent);
            }
        });

        // Observed with the fragment as lifecycle owner, so the subscription follows the
        // fragment's lifecycle. Any shelf change posted elsewhere triggers a full reload.
        LiveEventBus.get(BookShelfChangedEvent.class).observe(this, new Observer<BookShelfChangedEvent>() {
            @Override
            public void onChanged(BookShelfChangedEvent event) {
                reloadShelf();
            }
        });

        reloadShelf();
    }

    @Override
    public void onShelfLoaded(ApiResponse<ShelfBook> response) {
        // Only a null data object or a null shelf list shows the empty layout; an empty but
        // non-null list keeps the list visible with no rows.
        if (response.getData() == null || response.getData().getShelf() == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            rfRvShelf.setVisibility(View.GONE);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        rfRvShelf.setVisibility(View.VISIBLE);

        shelfBooks = response.getData().getShelf();
        shelfAdapter.setData(shelfBooks);
    }

    public final void showRemoveDialog(final Book book) {
        // With no session token the long press does nothing: no dialog and no message.
        if (UserSession.token == null || UserSession.token.length() == 0) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("您确认把《 " + book.book_name + "》从书架移除吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removal uses book.id, while opening a book uses book.book_id. Success comes back
                // through onRemoveSuccess.
                presenter.removeBook(book.id);
            }
        });
        // The neutral button has no listener, so pressing it only dismisses the dialog.
        builder.setNeutralButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onRemoveSuccess() {
        showToast("移除成功");
        reloadShelf();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookshelf;
    }

    @Override
    public BookShelfPresenter createPresenter() {
        return new BookShelfPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * Clears the shown list in place first. Without a token, the adapter gets the cleared list
     * (null before any load) and the empty layout is shown; rfRvShelf's visibility is left as it
     * was.
     */
    public void reloadShelf() {
        if (shelfBooks != null) shelfBooks.clear();
        if (UserSession.token == null || UserSession.token.length() == 0) {
            shelfAdapter.setData(shelfBooks);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        presenter.requestShelf(shelfType);
    }
}
