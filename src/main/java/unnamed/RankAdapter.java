/*
 * Shows a ranking from a list the caller owns, using BookHistoryAdapter's Holder and the book row
 * layout. The place is numbered from the row position, so the list must already be in rank order.
 * Taps report the entry itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.readbook.R;
import com.app.readbook.bean.RankData;

import java.util.List;

/**
 * A ranking: each book with its place, and its count of readers in place of the introduction.
 */
public class RankAdapter extends RecyclerView.Adapter<BookHistoryAdapter.Holder> {

    private final Context context;
    private final List<RankData> books;
    private OnRankItemClickListener listener;

    public RankAdapter(Context context, List<RankData> books) {
        this.context = context;
        this.books = books;
    }

    /**
     * Optional. While it is null, taps do nothing.
     */
    public void setRenkingListOnitemListener(OnRankItemClickListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public BookHistoryAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookHistoryAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_book, parent, false));
    }

    @Override
    public void onBindViewHolder(BookHistoryAdapter.Holder holder, int position) {
        RankData book = books.get(position);
        // The row at position 0 shows "1. " before the name. In place of an introduction, the hit
        // count is followed by a "reading now" label, for example "320人在读".
        holder.bind((position + 1) + ". " + book.getName(), book.getAuthor(), book.getHits() + "人在读", book.getIcon());
        holder.itemView.setOnClickListener(v -> {
            // The entry is captured at bind time, so the click reports the book this row shows.
            if (listener != null) listener.onItemClick(book);
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return books == null ? 0 : books.size();
    }
}
