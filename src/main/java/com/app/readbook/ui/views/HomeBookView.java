/*
 * Builds one book row in code: the constructor inflates the item layout into itself. setData fills
 * the texts, loads the cover through Glide and makes a tap pass that same book to the given
 * listener.
 */
package com.app.readbook.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.readbook.R;
import com.app.readbook.bean.Book;
import com.bumptech.glide.Glide;

import unnamed.BookClickListener;

/**
 * One book in a home page section: cover, name, author and introduction; a tap opens it.
 */
public class HomeBookView extends LinearLayout {

    public HomeBookView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_book, this, true);
    }

    public void setData(Book book, BookClickListener callback) {
        ((TextView) findViewById(R.id.tv_book_name)).setText(book.name);
        ((TextView) findViewById(R.id.tv_book_author)).setText(book.author);
        ((TextView) findViewById(R.id.tv_book_intro)).setText(book.introduction);
        Glide.with(this).load(book.icon).into((ImageView) findViewById(R.id.iv_book_icon));
        // Each call replaces the earlier tap listener, so a reused view reports the book it was
        // last given.
        setOnClickListener(v -> callback.onBookClick(book));
    }
}
