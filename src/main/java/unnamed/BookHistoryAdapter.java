/*
 * Binds the reading-history list to item_book rows and reports taps to an OnBookItemClickListener.
 * The caller owns the list and calls refresh after changing it. setEditable turns taps off while
 * the list is being edited. The nested Holder is shared with BookShelfAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.readbook.R;
import com.app.readbook.bean.Booklist;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Books read, each with the chapter last read; a tap opens the book unless the list is being
 * edited.
 */
public class BookHistoryAdapter extends RecyclerView.Adapter<BookHistoryAdapter.Holder> {

    private final Context context;
    private final List<Booklist> books;
    private OnBookItemClickListener listener;
    /**
     * While true, taps are dropped. The flag is read at tap time, so toggling it needs no rebind.
     */
    private boolean editable;

    public BookHistoryAdapter(Context context, List<Booklist> books) {
        this.context = context;
        this.books = books;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setBookListOnitemListener(OnBookItemClickListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_book, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Booklist book = books.get(position);
        // The group name fills the row's intro field, so history rows show the category where
        // other lists show an introduction.
        holder.bind(book.getName(), book.getAuthor(), book.getGroup_name(), book.getIcon());
        // The listener is looked up at tap time, so setting it after binding still works.
        holder.itemView.setOnClickListener(v -> {
            if (!editable && listener != null) listener.onItemClick(book);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return books == null ? 0 : books.size();
    }

    /**
     * The class is static and package-visible so BookShelfAdapter can build the same row.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView author;
        final TextView intro;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_book_icon);
            name = view.findViewById(R.id.tv_book_name);
            author = view.findViewById(R.id.tv_book_author);
            intro = view.findViewById(R.id.tv_book_intro);
        }

        void bind(String bookName, String bookAuthor, String bookIntro, String iconUrl) {
            name.setText(bookName);
            author.setText(bookAuthor);
            intro.setText(bookIntro);
            // Glide ties the load to the row's view, so starting a new load on a recycled row
            // cancels that row's previous one.
            Glide.with(itemView).load(iconUrl).into(icon);
        }
    }
}
