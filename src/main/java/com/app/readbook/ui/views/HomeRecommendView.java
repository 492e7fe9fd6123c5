/*
 * Shows a recommendation section: a HomeHeadView header above a list area holding one HomeBookView
 * per book plus a closing BookView. Construction inflates view_home_recommend and binds its header
 * and list container. setData stores the list and rebuilds the list area, and setHomeHedview
 * passes header text, description, image URL and callback on to the header.
 */
package com.app.readbook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.readbook.R;
import com.app.readbook.bean.Book;

import java.util.List;

import unnamed.BookClickListener;
import unnamed.SectionClickListener;

public class HomeRecommendView extends LinearLayout {

    @BindView(R.id.home_hedview)
    public HomeHeadView  homeHedview;
    @BindView(R.id.ll_content)
    public LinearLayout  ll_content;
    private Context      mcontext;
    private List<Book>   editorbook;

    public HomeRecommendView(Context context) {
        super(context);
        initView(context);
    }

    public HomeRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context mcontext) {
        this.mcontext = mcontext;
        View view = LayoutInflater.from(mcontext).inflate(R.layout.view_home_recommend, this, false);
        // Binding runs against the inflated subtree before it is added, which works because the
        // bound ids live inside that subtree.
        ButterKnife.bind(this, view);
        setOrientation(LinearLayout.VERTICAL);
        addView(view);

    }

    private void updataView(BookClickListener bookCallback) {
        // Clears old rows first, so repeated setData calls replace the list rather than append to
        // it; an empty list therefore leaves the area blank, without the trailing BookView.
        ll_content.removeAllViews();
        if (editorbook == null || editorbook.size() <= 0)
            return;
        for (int i = 0; i < editorbook.size(); i++) {
            HomeBookView view = new HomeBookView(mcontext);
            view.setData(editorbook.get(i), bookCallback);
            ll_content.addView(view);
        }

        // Added once after all the books, so three books give four children.
        BookView view = new BookView(mcontext);
        ll_content.addView(view);




    }


    public void setData(List<Book> editorbook, BookClickListener bookCallback) {
        // A null list is ignored: the previous list and its rows stay in place.
        if (editorbook != null) {
            this.editorbook = editorbook;
            updataView(bookCallback);
        }

    }


    public void setHomeHedview(String txt, String desc, String imgurl,SectionClickListener callback) {
        homeHedview.setData(txt,desc,imgurl,callback);
    }
}
