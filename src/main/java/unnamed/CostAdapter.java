/*
 * Shows one row per consumption record from a list the caller owns and fills. The adapter keeps
 * the given list itself, so after the caller changes it, refresh redraws every row. Its Holder
 * also serves PayAdapter, which uses the same row layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.readbook.R;
import com.app.readbook.bean.Costlist;
import com.app.readbook.utils.Util;

import java.util.List;

/**
 * Consumption records: the book and chapter bought, what it cost and when.
 */
public class CostAdapter extends RecyclerView.Adapter<CostAdapter.Holder> {

    private final Context context;
    private final List<Costlist> costs;

    public CostAdapter(Context context, List<Costlist> costs) {
        this.context = context;
        this.costs = costs;
    }

    /**
     * Rebinds every row. Any change to the shared list needs this call to show up, since rows are
     * never updated one by one.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Costlist cost = costs.get(position);
        // Book and chapter names are joined by a space. A null name prints as the text "null"
        // through string concatenation.
        holder.title.setText(cost.getBook_name() + " " + cost.getChapter_name());
        // The amount is shown as spent, with a minus sign added in front: 5 becomes "-5".
        holder.money.setText("-" + cost.getMoney());
        holder.time.setText(Util.stampToDate(cost.getCreate_time()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return costs == null ? 0 : costs.size();
    }

    /**
     * Package-visible and static so that PayAdapter can create and bind the same holder.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView money;
        final TextView time;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_record_title);
            money = view.findViewById(R.id.tv_record_money);
            time = view.findViewById(R.id.tv_record_time);
        }
    }
}
