/*
 * Category screen that shows book groups in a two-column staggered grid and opens a group's book
 * list on tap. The toolbar tab sets groupType, and reloadGroups asks the presenter for groups of
 * that type. onGroupsLoaded refills the shared groups list in place and notifies the adapter. The
 * adapter and the click handler both read that same list instance.
 */
package com.app.readbook.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.app.readbook.R;
import com.app.readbook.bean.Group;
import com.app.readbook.bean.GroupBook;
import com.app.readbook.ui.activity.ClassificationListActivity;
import com.app.readbook.ui.views.HomeToolBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.BaseFragment;
import unnamed.ClassificationPresenter;
import unnamed.ClassificationView;
import unnamed.GroupAdapter;
import unnamed.HomeTabListener;
import unnamed.ItemClickListener;

public class ClassiFicationFragment extends BaseFragment<ClassificationPresenter> implements ClassificationView {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.hometoolbar)
    public HomeToolBar hometoolbar;

    /**
     * Created once and passed to the adapter, so it must be refilled in place, never replaced, for
     * the adapter to see new data.
     */
    public List<Group> groups = new ArrayList<>();
    public StaggeredGridLayoutManager layoutManager;
    public GroupAdapter groupAdapter;

    /**
     * 1 for the first tab and 0 for any other.
     */
    public int groupType = 1;

    @Override
    public void initData() {
        hometoolbar.setTabposition(true);
        layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        hometoolbar.setHomeTabListener(new HomeTabListener() {
            @Override
            public void onTabSelected(int position) {
                if(position == 0){
                    groupType = 1;
                }else {
                    groupType = 0;
                }
                reloadGroups();
            }
            @Override
            public void onSearch() {

            }
        });

        recyclerView.setLayoutManager(layoutManager);
        groupAdapter = new GroupAdapter(groups, getContext());
        recyclerView.setAdapter(groupAdapter);

        groupAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position indexes groups directly, so positions must match the list
                // the adapter was last notified about.
                Intent intent = new Intent(getContext(), ClassificationListActivity.class);
                intent.putExtra("group_name",groups.get(position).getName());
                intent.putExtra("group_id",groups.get(position).getId());
                startActivity(intent);
            }
        });

        reloadGroups();
    }

    @Override
    public void onGroupsLoaded(ApiResponse<GroupBook> response) {
        if (groups != null) {
            groups.clear();
        }
        // A null response or null data leaves the list empty after the clear, so the grid shows
        // nothing.
        if(response!=null && response.getData()!=null){
            groups.addAll(response.getData().getGroup());
        }

        // A full data-set notification redraws every cell, because the whole list was replaced.
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classification;
    }

    @Override
    public ClassificationPresenter createPresenter() {
        return new ClassificationPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * Unlike the other tabs, nothing is cleared before the request, so the previous groups stay
     * visible until the response arrives.
     */
    public void reloadGroups() {

        presenter.requestByType(groupType);
    }
}
