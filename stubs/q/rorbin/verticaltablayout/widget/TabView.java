package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/*
 * Stand-in for the VerticalTabLayout library, which is not served: a column of text tabs, one
 * selected at a time, built from a TabAdapter.
 */
public class TabView extends TextView {

    private final TabTitle title;
    private boolean checked;

    public TabView(Context context, TabTitle title, int background) {
        super(context);
        this.title = title;
        setText(title.content);
        setGravity(Gravity.CENTER);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        setPadding(padding / 2, padding, padding / 2, padding);
        if (background != 0) setBackgroundResource(background);
        setChecked(false);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setTextColor(checked ? title.selectedColor : title.normalColor);
        setSelected(checked);
    }
}
