/*
 * Binds books to item_book rows through BaseQuickAdapter, which calls convert once per row. Row
 * taps go to an optional OnBookItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.app.readbook.R;
import com.app.readbook.bean.Booklist;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Rows of books: cover, name, author and introduction; a tap goes to the listener.
 */
public class BookListAdapter extends BaseQuickAdapter<Booklist, BaseViewHolder> {

    private final Context context;
    private OnBookItemClickListener listener;

    public BookListAdapter(Context context, List<Booklist> data) {
        super(R.layout.item_book, data);
        this.context = context;
        // This handler is registered once, here. The listener field is read at tap time, so
        // setBookListOnitemListener may be called later; taps before then are dropped.
        setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) listener.onItemClick(getItem(position));
        });
    }

    public void setBookListOnitemListener(OnBookItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, Booklist item) {
        holder.setText(R.id.tv_book_name, item.getName())
                .setText(R.id.tv_book_author, item.getAuthor())
                .setText(R.id.tv_book_intro, item.getIntroduction());
        // Glide uses the constructor's context, so image loads follow that context's lifecycle.
        Glide.with(context).load(item.getIcon()).into((ImageView) holder.getView(R.id.iv_book_icon));
    }
}
