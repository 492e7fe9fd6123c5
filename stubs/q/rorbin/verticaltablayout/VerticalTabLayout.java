package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

/*
 * Stand-in for the VerticalTabLayout library, which is not served: a column of text tabs, one
 * selected at a time, built from a TabAdapter.
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final LinearLayout column;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        // This stub ignores the layout's own XML attributes, such as indicator_color and
        // tab_height, and draws no indicator. The library reads these attributes from attrs.
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Builds one tab a title; the first is selected without telling the listeners. */
    public void setTabAdapter(TabAdapter adapter) {
        column.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            TabView tab = new TabView(getContext(), adapter.getTitle(i), adapter.getBackground(i));
            final int position = i;
            tab.setOnClickListener(v -> setTabSelected(position));
            column.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        selected = -1;
        if (adapter.getCount() > 0) select(0);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public TabView getTabAt(int position) {
        return (TabView) column.getChildAt(position);
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    public void setTabSelected(int position) {
        boolean again = position == selected;
        select(position);
        for (OnTabSelectedListener l : listeners) {
            if (again) l.onTabReselected(getTabAt(position), position);
            else l.onTabSelected(getTabAt(position), position);
        }
    }

    private void select(int position) {
        if (selected >= 0) getTabAt(selected).setChecked(false);
        selected = position;
        getTabAt(position).setChecked(true);
    }
}
