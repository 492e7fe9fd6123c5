/*
 * Base for adapters that turn a list of tag items into views through createView and keep a set of
 * selected positions.
 */
package unnamed;

import android.view.View;

import com.google.android.material.internal.FlowLayout;

import java.util.HashSet;
import java.util.List;

public abstract class TagAdapter<T> {
    public List<T> mTagDatas;

    public HashSet<Integer> mCheckedPosSet = new HashSet<Integer>();



    public interface OnDataChangedListener {
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
    }

    /**
     * 获取tag的条数
     */
    public int getCount() {
        // A null list counts as empty.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    /**
     * 获取指定位置的tag
     */
    public T getItem(int position) {
        // Needs a list that is set and a position from 0 to getCount() - 1.
        return mTagDatas.get(position);
    }

    /**
     * 创建tag对应的视图
     */
    public abstract View createView(FlowLayout parent, int position, T tag);

    /**
     * 默认不选中
     */
    public boolean isItemSelected(int position, T t) {
        return false;
    }

    public HashSet<Integer> getSelectedPositions() {
        // Returns the live set, so changes made through it change the adapter's state.
        return mCheckedPosSet;
    }
}
