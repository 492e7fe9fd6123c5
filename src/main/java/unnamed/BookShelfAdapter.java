/*
 * Shows shelf books in the same item_book row as the history list by reusing
 * BookHistoryAdapter.Holder. Taps and long presses are reported with the row's current position.
 * setData replaces the whole list and redraws every row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.readbook.R;
import com.app.readbook.bean.Book;

import java.util.List;

/**
 * The books on the shelf; a tap opens one, a long press asks to remove it.
 */
public class BookShelfAdapter extends RecyclerView.Adapter<BookHistoryAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemLongClick(View view, Book book, int pos);

        void onItemClick(Book book, int pos);
    }

    private List<Book> books;
    private OnItemClickListener listener;

    public void setData(List<Book> books) {
        this.books = books;
        // Everything is redrawn because the new list may differ in any row.
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BookHistoryAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookHistoryAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book, parent, false));
    }

    @Override
    public void onBindViewHolder(BookHistoryAdapter.Holder holder, int position) {
        Book book = books.get(position);
        holder.bind(book.book_name, book.author, book.introduction, book.icon);
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition is read at tap time, so the position stays right after rows move.
            // It is NO_POSITION (-1) while a row is being removed.
            if (listener != null) listener.onItemClick(book, holder.getAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) listener.onItemLongClick(v, book, holder.getAdapterPosition());
            // Returning true consumes the long press, so it does not also fire a tap.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // Before the first setData the list is null, which counts as empty.
        return books == null ? 0 : books.size();
    }
}
