package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.TabBadge;
import q.rorbin.verticaltablayout.widget.TabIcon;
import q.rorbin.verticaltablayout.widget.TabTitle;

/*
 * Stand-in for the VerticalTabLayout library, which is not served: a column of text tabs, one
 * selected at a time, built from a TabAdapter.
 */
public interface TabAdapter {
    int getCount();

    TabTitle getTitle(int position);

    TabIcon getIcon(int position);

    TabBadge getBadge(int position);

    /** A background drawable resource, or 0 for none. */
    int getBackground(int position);
}
