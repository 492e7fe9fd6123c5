/*
 * Shows a list of Carousel items in item_carousel rows, loading each item's icon into its
 * ImageView with Glide through the stored context. Row clicks go to an ItemClickListener together
 * with the row's current adapter position. The listener field is read only when a click happens,
 * so setBOnItemClickListener can be called before or after the rows are bound.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.readbook.R;
import com.app.readbook.bean.Carousel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BookCarouselAdapter extends BaseQuickAdapter<Carousel, BaseViewHolder> {
    public Context context;
    public ItemClickListener onItemClickListener;

    public BookCarouselAdapter(Context context, List<Carousel> data) {
        super(R.layout.item_carousel, data);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base adapter's bind runs convert for the item at this position, so the image load
        // happens here before the click listener is attached.
        super.onBindViewHolder(holder, position);
        // A new listener is set on every bind; the position is read when the item is clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void convert(BaseViewHolder helper, Carousel item) {
        ImageView imageView = helper.getView(R.id.iv_list_img);
        // Glide ties this load to the lifecycle of the context passed to the constructor, not to
        // the row's view.
        Glide.with(context)
                .load(item.getIcon())
                .into(imageView);
    }

    public void setBOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
