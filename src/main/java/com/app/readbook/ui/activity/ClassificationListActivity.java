/*
 * Lists the books of one category named by the starting intent, with two rows of filter tabs,
 * paging, pull-to-refresh and a no-data image. The category id and name come from intent extras.
 * Two filters go with every request: the position of the selected tab in number_tablayout, and the
 * position plus one of the selected tab in type_tablayout. Tab changes, refreshes and the first
 * load all go through reload, which resets page to 1 and clears bookList; load-more raises page.
 * The presenter answers in onBookListLoaded, which appends to bookList, the list the adapter
 * holds, and updateEmptyState then chooses between the image and the list.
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
import com.app.readbook.bean.BookListEntity;
import com.app.readbook.bean.Booklist;
import com.app.readbook.bsae.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.BookListAdapter;
import unnamed.ClassificationPresenter;
import unnamed.ClassificationView;
import unnamed.OnBookItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ClassificationListActivity extends BaseActivity<ClassificationPresenter> implements ClassificationView {


    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;
    @BindView(R.id.number_tablayout)
    TabLayout number_tablayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rfh_layout)
    SmartRefreshLayout rfh_layout;
    @BindView(R.id.type_tablayout)
    TabLayout type_tablayout;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private BookListAdapter bookAdapter;
    private int groupId;
    private String groupName;
    /**
     * Position of the selected tab in number_tablayout, starting at 0 for the first tab.
     */
    private int numberTabIndex = 0;
    /**
     * Position of the selected type tab plus one, so the first tab gives 1, the same value used
     * before any tab is picked.
     */
    private int typeTabIndex = 1;
    List<Booklist> bookList = new ArrayList<>();
    private int page = 1;
    String[] numTabs = {"全部", "50万字以下", "50-200万字", "200万字以上"};

    public ClassificationListActivity() {
        Arrays.asList(numTabs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classification_list;
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    public ClassificationPresenter createPresenter() {
        return new ClassificationPresenter(this);
    }

    /**
     * Every tab change and refresh comes here: page goes back to 1 and the list is emptied and
     * shown empty before the request.
     */
    private void reload(boolean spinner) {
        page = 1;
        if (bookList != null) {
            bookList.clear();
        }
        bookAdapter.notifyDataSetChanged();
        updateEmptyState();
        presenter.loadClassificationBooks(numberTabIndex, groupId, typeTabIndex, page, spinner);
    }

    private void startDetail(String cgalId) {
        // This screen is not finished here, so going back from the detail screen returns to the
        // same list and filters.
        startActivity(new Intent(this, BookDetailActivity.class).putExtra("bookid", cgalId));
    }

    private void fetchNextPage() {
        // The page counter is raised before the request and is not lowered if that page comes back
        // empty.
        page += 1;
        presenter.loadClassificationBooks(numberTabIndex, groupId, typeTabIndex, page, false);
    }

    private void updateEmptyState() {
        // The image and the list are never visible together; a non-empty list also gets a redraw
        // here.
        if (bookList == null || bookList.size() == 0){
            iv_nodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            iv_nodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            bookAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onBookListLoaded(ApiResponse<BookListEntity> response) {
        // An empty page returns early; after a filter change with no results, reload has already
        // shown the no-data image.
        if (response.getData().getBooklist() == null || response.getData().getBooklist().size() == 0) {
            return;
        }
        // Both branches append, since adding at index size() puts the rows at the end; for
        // example, 10 rows plus a page 2 of 10 gives 20 rows.
        if (page > 1) {
            bookList.addAll(bookList.size(), response.getData().getBooklist());
        } else {
            bookList.addAll(response.getData().getBooklist());
        }
        updateEmptyState();
    }

    @Override
    public void initViews() {
        groupName = getIntent().getStringExtra("group_name");
        String stringExtra = getIntent().getStringExtra("group_id");
        // A missing or empty group id closes the screen and leaves groupId at 0; a non-numeric one
        // makes parseInt throw NumberFormatException.
        if (stringExtra != null && stringExtra.length() != 0) {
            groupId = Integer.parseInt(stringExtra);
        }else{
            finish();
        }
        tv_title.setText(groupName);

        number_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                numberTabIndex = tab.getPosition();
                reload(false);
            }

            // Tapping the tab that is already selected does nothing, so it triggers no reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

        type_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                typeTabIndex = tab.getPosition() + 1;
                reload(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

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
                // The refresh header closes after 2000 ms no matter when the response arrives; the
                // load-more footer below closes after 500 ms.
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
        // The first load runs only after the adapter is set, because reload calls
        // notifyDataSetChanged on it.
        reload(true);
    }

}
