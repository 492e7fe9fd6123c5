/*
 * Search screen for books. The text field's content is kept in keyword, and pressing the search
 * action or Enter loads page one into a list shown by a BookListAdapter. Pull-to-refresh reloads
 * page one, and load-more asks for the next page. Both go through SearchPresenter, which answers
 * in onBooksLoaded by appending results to booklist. page and booklist are shared state: loadBooks
 * resets both, while loadNextPage only advances page. Tapping a result opens the book detail
 * screen and closes this one.
 */
package com.app.readbook.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import unnamed.OnBookItemClickListener;
import unnamed.SearchPresenter;
import unnamed.SearchView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView {
    @BindView(R.id.fl_search_content)
    public FrameLayout flSearchContent;
    @BindView(R.id.edt_content)
    public EditText edtContent;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.srl_cgal_list)
    public SmartRefreshLayout srlCgalList;
    @BindView(R.id.tv_back)
    public TextView tv_back;
    public BookListAdapter adapter;
    /**
     * Number of the last page requested. It starts at 1 and is set back to 1 by every loadBooks
     * call.
     */
    public int page = 1;
    public List<Booklist> booklist = new ArrayList<>();
    /**
     * Latest text of the search field, updated on every edit. It is null until the first edit, and
     * each search path returns without a request while it is null or empty.
     */
    public String keyword;

    @Override
    public void setStatusBar() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void initViews() {
        adapter = new BookListAdapter(this, booklist);
        // The BookListAdapter is constructed over the same list instance, so clearing or appending to
        // booklist changes what it shows once it is refreshed.
        adapter.setAnimationEnable(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        srlCgalList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page one with isRefresh false. The spinner is closed after
                // 2000 ms whether or not the request has answered.
                loadBooks(false);
                refreshLayout.finishRefresh(2000);
            }
        });

        srlCgalList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
                // The load-more indicator closes after 500 ms, independent of when the presenter
                // responds.
                srlCgalList.finishLoadMore(500);
            }
        });

        adapter.setBookListOnitemListener(new OnBookItemClickListener() {
            @Override
            public void onItemClick(Booklist booklist) {
                startBookDetail(booklist.getId());

            }
        });

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                keyword = editable.toString();
            }
        });
        edtContent.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // keyEvent can be null here, so it is checked before its key code is read. Either
                // the IME search action or an Enter key counts as a search.
                if (i == EditorInfo.IME_ACTION_SEARCH || keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (keyword != null && keyword.length() > 0) {
                        //搜索事件
                        loadBooks(true);
                    }

                    // The action is consumed even when keyword is empty, so nothing else handles
                    // it and no search is sent.
                    return true;
                }

                return false;
            }

        });

        bindBackClick();
    }

    public final void loadBooks(boolean isRefresh) {
        if (keyword == null || keyword.length() == 0) {
            return;
        }
        if (booklist != null) {
            // Clearing before the request keeps results of an earlier query from mixing with the
            // new page one.
            booklist.clear();
            adapter.notifyDataSetChanged();
        }
        page = 1;
        presenter.search(keyword, 1, isRefresh);

    }

    public final void startBookDetail(String bookId) {
        Intent intent = new Intent(this, BookDetailActivity.class);
        intent.putExtra("bookid", bookId);
        intent.putExtra("sou", "1");
        startActivity(intent);
        // This screen finishes after launching the detail screen, so it is not kept on the back
        // stack beneath it.
        finish();
    }

    public final void loadNextPage() {
        // Like loadBooks, an empty or null keyword sends nothing and leaves the page as it is.
        if (keyword == null || keyword.length() == 0) {
            return;
        }
        int currentPage = page;
        // Example: after a search page is 1. The first load-more sets it to 2 and requests page 2,
        // and the next sets it to 3.
        page = currentPage + 1;
        presenter.search(keyword, page, false);
    }

    public final void bindBackClick() {
        tv_back.setOnClickListener(v -> finish());
    }

    @Override
    public void onBooksLoaded(ApiResponse<BookListEntity> response) {
        // An empty page returns with nothing to add; loadBooks has already shown the cleared list.
        if (response.getData().getBooklist() == null || response.getData().getBooklist().size() == 0) {
            return;
        }
        // 数据加载完成，刷新列表
        booklist.addAll(response.getData().getBooklist());
        adapter.notifyDataSetChanged();
    }
}
