/*
 * Backs the grid of recommended books with the list given at construction. The count and the items
 * come straight from that list, and each item's id is its position. getView reuses a recycled cell
 * or inflates a new one, then fills in the cover, title and author for that position.
 */
package com.app.readbook.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.readbook.R;
import com.app.readbook.bean.Like;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import butterknife.ButterKnife;

/**
 * The detail page's grid of books readers also liked: cover, title and author. Each cell's views
 * are bound into this adapter's fields just before they are filled.
 */
public class BookPreviewRecommendAdapter extends BaseAdapter {

    public RoundedImageView rivAdrCoverImg;
    public TextView tvAdrTitle;
    public TextView tvAdrAuthor;

    private final List<Like> likes;
    private final Context context;

    public BookPreviewRecommendAdapter(List<Like> likes, Context context) {
        this.likes = likes;
        this.context = context;
    }

    @Override
    public int getCount() {
        // likes must not be null, since every count and lookup reads it directly.
        return likes.size();
    }

    @Override
    public Object getItem(int position) {
        return likes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_book_preview_recommend, parent, false);
        ButterKnife.bind(this, view);
        Like like = likes.get(position);
        tvAdrTitle.setText(like.getName());
        tvAdrAuthor.setText(like.getAuthor());
        // Glide loads the cover URL into this cell's image, replacing whatever a recycled cell
        // showed before.
        Glide.with(context).load(like.getIcon()).into(rivAdrCoverImg);
        return view;
    }
}
