/*
 * Lists the names of the chapters stored locally for the book passed in the intent. The list is
 * loaded once from the chapter DAO in initViews. The order toggle reverses that same list in place
 * and rebuilds the adapter, so a tapped position always maps to the chapter shown at that row. No
 * presenter is used.
 */
package com.app.readbook.ui.activity;

import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.readbook.R;
import com.app.readbook.bean.BookBaseInfo;
import com.app.readbook.bsae.BaseActivity;
import com.app.readbook.database.AppDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import unnamed.BookChapter;

/**
 * A book's catalog, as stored locally: the order toggle reverses it, a tap opens the reader at
 * that chapter.
 */
public class ChapterMenuListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_back)
    public TextView tv_back;
    @BindView(R.id.iv_bm_order)
    public ImageView ivBmOrder;
    @BindView(R.id.lv_bm_list)
    public ListView lvBmList;

    /**
     * Must be passed as the BookBaseInfo extra, because initViews reads its title and bookId
     * straight away.
     */
    public BookBaseInfo bookInfo;
    public List<BookChapter> chapters = new ArrayList<>();
    /**
     * Tracks whether chapters is reversed from the DAO's order; it sets the order icon's rotation,
     * 180 when reversed and 0 otherwise.
     */
    public boolean reversed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chapter_menu;
    }

    @Override
    public unnamed.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    public void initViews() {
        bookInfo = (BookBaseInfo) getIntent().getSerializableExtra("BookBaseInfo");
        tv_title.setText(bookInfo.title);
        tv_back.setOnClickListener(v -> finish());
        chapters.addAll(AppDatabase.getInstance().getBookChapterDao().queryChapterList(bookInfo.bookId));
        ivBmOrder.setOnClickListener(v -> {
            reversed = !reversed;
            ivBmOrder.setRotation(reversed ? 180 : 0);
            Collections.reverse(chapters);
            showChapters();
        });
        lvBmList.setOnItemClickListener((parent, view, position, id) ->
                startActivity(ReadActivity.createIntent(this, bookInfo, chapters.get(position).chapterId)));
        showChapters();
    }

    private void showChapters() {
        List<String> names = new ArrayList<>();
        for (BookChapter chapter : chapters) names.add(chapter.chapterName);
        // A fresh adapter is built on each call, and its names are rebuilt from chapters so the
        // rows follow the list's current order.
        lvBmList.setAdapter(new ArrayAdapter<>(this, R.layout.item_chapter, R.id.tv_chapter_name, names));
    }
}
