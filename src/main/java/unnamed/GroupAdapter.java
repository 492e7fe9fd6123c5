/*
 * Lists categories from the given list, one row each, showing the name and book total. A click is
 * passed on to an optional ItemClickListener with the row's current adapter position. The caller
 * then looks the group up in its own list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.readbook.R;
import com.app.readbook.bean.Group;

import java.util.List;

/**
 * The categories: name and how many books each holds.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.Holder> {

    private final List<Group> groups;
    private final Context context;
    /**
     * Optional. Clicks are ignored while it is null, and it can be set after rows are bound.
     */
    private ItemClickListener listener;

    public GroupAdapter(List<Group> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_group, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Group group = groups.get(position);
        holder.name.setText(group.getName());
        // The total is followed by a counting word for books, for example "12本".
        holder.total.setText(group.getTotal() + "本");
        // A new click handler is set on each bind. Its position is read at click time, so a moved
        // row reports where it is now. A removed row gives RecyclerView's NO_POSITION instead.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list must not be null when the adapter is attached.
        return groups.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView total;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_group_name);
            total = view.findViewById(R.id.tv_group_total);
        }
    }
}
