/*
 * Shows recharge records through CostAdapter's Holder and the same row layout, so both record
 * lists look alike. The caller owns the list and calls refresh after changing it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.readbook.R;
import com.app.readbook.bean.Paylist;
import com.app.readbook.utils.Util;

import java.util.List;

/**
 * Recharge records: the order, its amount, whether it was paid, and when.
 */
public class PayAdapter extends RecyclerView.Adapter<CostAdapter.Holder> {

    private final Context context;
    private final List<Paylist> payments;

    public PayAdapter(Context context, List<Paylist> payments) {
        this.context = context;
        this.payments = payments;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public CostAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CostAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(CostAdapter.Holder holder, int position) {
        Paylist pay = payments.get(position);
        // Only a status of exactly "1" shows the paid label. Any other value, or null, shows
        // unpaid, because the constant is what calls equals.
        holder.title.setText("订单 " + pay.getOrder_no() + ("1".equals(pay.getStatus()) ? " 已支付" : " 未支付"));
        // The amount is shown with a yuan sign and no minus sign, unlike consumption rows.
        holder.money.setText("¥" + pay.getMoney());
        holder.time.setText(Util.stampToDate(pay.getCreate_time()));
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return payments == null ? 0 : payments.size();
    }
}
