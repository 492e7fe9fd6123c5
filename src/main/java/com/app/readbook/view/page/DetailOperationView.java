/*
 * Each of the four buttons shows its own panel and hides the others through showPanel, and the
 * panels report the reader's choices to one Callback. setCatalog keeps a single chapter list
 * shared by the catalog list and the progress bar; the list can show it reversed, while the bar
 * always follows the stored order. setConfig only moves the controls to match the settings and
 * fires no callback. Every callback call is skipped while no Callback is set.
 */
package com.app.readbook.view.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.readbook.R;
import com.app.readbook.utils.AppUtils;
import com.app.readbook.view.LightView;
import com.app.readbook.view.MyListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.ButterKnife;
import unnamed.BookChapter;
import unnamed.PageMode;
import unnamed.ReadConfig;

/**
 * The reader's menu at the foot of the page: four buttons, each opening its panel above them —
 * the catalog (with its order toggle), the progress through the chapters, the brightness and
 * background, and the text size and page animation.
 */
public class DetailOperationView extends FrameLayout {

    public interface Callback {
        void onChapterSelected(long chapterId);

        void onBrightness(int value);

        void onBackground(int bgMode);

        void onTextSize(int textSize);

        void onPageMode(PageMode mode);
    }

    /**
     * The text size is the size bar's progress plus this value, so progress 0 means size 12 and
     * progress 6 means 18.
     */
    private static final int MIN_TEXT_SIZE = 12;
    /**
     * Entry i colours swatch i, whose background mode is i + 1; for example, the third swatch
     * reports mode 3.
     */
    private static final int[] BG_COLORS = {R.color.bg_default, R.color.bg_eye, R.color.bg_green, R.color.bg_blue, R.color.bg_yellow};

    public RelativeLayout rlWgDpMenuList;
    public View viewWgDpMenuListClose;
    public LinearLayout llWgDpMenuListData;
    public TextView tvWgDpMenuListTitle;
    public RelativeLayout rlWgDpMenuListOrder;
    public ImageView ivWgDpMenuListOrder;
    public MyListView lvWgDpMenuList;
    public LinearLayout llWgDpMenu;
    public ImageView ivWgDpMenu;
    public LinearLayout llWgDpProcessContent;
    public TextView tvWgDpProcessTitle;
    public SeekBar skWgDpProcess;
    public LinearLayout llWgDpProcess;
    public ImageView ivWgDpProcess;
    public LinearLayout llWgDpLightContent;
    public SeekBar skWgDpLight;
    public LightView lvWgDpLight1;
    public LightView lvWgDpLight2;
    public LightView lvWgDpLight3;
    public LightView lvWgDpLight4;
    public LightView lvWgDpLight5;
    public LinearLayout llWgDpLight;
    public ImageView ivWgDpLight;
    public LinearLayout llWgDpFrontContent;
    public SeekBar skWgDpFront;
    public TextView tvWgDpAnim1;
    public TextView tvWgDpAnim2;
    public TextView tvWgDpAnim3;
    public TextView tvWgDpAnim4;
    public LinearLayout llWgDpFront;
    public ImageView ivWgDpFront;

    private final LightView[] swatches;
    private final TextView[] anims;
    private Callback callback;
    /**
     * Kept in the book's own order; reversing is applied only when the list is shown.
     */
    private final List<BookChapter> catalog = new ArrayList<>();
    private boolean reversed;

    public DetailOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated without attaching it and is added afterwards, so its root sits as
        // one child of this frame.
        View view = LayoutInflater.from(context).inflate(R.layout.view_detail_operation, this, false);
        ButterKnife.bind(this, view);
        addView(view);

        llWgDpMenu.setOnClickListener(v -> showPanel(rlWgDpMenuList));
        llWgDpProcess.setOnClickListener(v -> showPanel(llWgDpProcessContent));
        llWgDpLight.setOnClickListener(v -> showPanel(llWgDpLightContent));
        llWgDpFront.setOnClickListener(v -> showPanel(llWgDpFrontContent));
        viewWgDpMenuListClose.setOnClickListener(v -> showPanel(null));
        rlWgDpMenuListOrder.setOnClickListener(v -> {
            reversed = !reversed;
            ivWgDpMenuListOrder.setRotation(reversed ? 180 : 0);
            showCatalog();
        });
        lvWgDpMenuList.setOnItemClickListener((parent, item, position, id) -> {
            // The position refers to the list as shown, so it is mapped through the same possibly
            // reversed copy; with 10 chapters reversed, position 0 is the last chapter.
            if (callback != null) callback.onChapterSelected(shownCatalog().get(position).chapterId);
        });
        skWgDpProcess.setOnSeekBarChangeListener(new Seek() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress is a chapter index, and the title follows the bar while dragging.
                // The size check skips a progress past the list, as when the catalog is empty and
                // the maximum is 0.
                if (progress < catalog.size()) tvWgDpProcessTitle.setText(catalog.get(progress).chapterName);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The chapter is opened only when the drag ends, not at each step.
                if (callback != null && seekBar.getProgress() < catalog.size()) {
                    callback.onChapterSelected(catalog.get(seekBar.getProgress()).chapterId);
                }
            }
        });
        skWgDpLight.setOnSeekBarChangeListener(new Seek() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (callback != null) callback.onBrightness(seekBar.getProgress());
            }
        });
        skWgDpFront.setOnSeekBarChangeListener(new Seek() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (callback != null) callback.onTextSize(MIN_TEXT_SIZE + seekBar.getProgress());
            }
        });
        swatches = new LightView[]{lvWgDpLight1, lvWgDpLight2, lvWgDpLight3, lvWgDpLight4, lvWgDpLight5};
        for (int i = 0; i < swatches.length; i++) {
            // Background modes count from 1, so the index is shifted; the final copy lets each
            // listener keep its own mode.
            final int bgMode = i + 1;
            swatches[i].setColor(AppUtils.getColor(BG_COLORS[i]));
            swatches[i].setOnClickListener(v -> {
                // Only the tapped swatch stays selected, which gives it the ring.
                for (LightView swatch : swatches) swatch.setSelected(swatch == v);
                if (callback != null) callback.onBackground(bgMode);
            });
        }
        anims = new TextView[]{tvWgDpAnim1, tvWgDpAnim2, tvWgDpAnim3, tvWgDpAnim4};
        for (int i = 0; i < anims.length; i++) {
            // Text i takes the PageMode constant of ordinal i, so PageMode needs at least four
            // constants and the texts' order decides which mode each picks.
            final PageMode mode = PageMode.values()[i];
            anims[i].setOnClickListener(v -> {
                for (TextView anim : anims) anim.setSelected(anim == v);
                if (callback != null) callback.onPageMode(mode);
            });
        }
        showPanel(null);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setBookTitle(String title) {
        tvWgDpMenuListTitle.setText(title);
    }

    /**
     * The settings in force, shown on the panels.
     */
    public void setConfig(ReadConfig config) {
        // This reverses the size mapping, so size 16 puts the bar at 4.
        skWgDpFront.setProgress(config.textSize - MIN_TEXT_SIZE);
        for (int i = 0; i < anims.length; i++) anims[i].setSelected(i == config.pageMode.ordinal());
        // Swatch i is selected for mode i + 1, so a mode outside 1 to 5 selects none.
        for (int i = 0; i < swatches.length; i++) swatches[i].setSelected(i + 1 == config.bgMode);
    }

    public void setCatalog(List<BookChapter> chapters) {
        catalog.clear();
        if (chapters != null) catalog.addAll(chapters);
        // The maximum is the last chapter index; with no chapters it stays 0.
        skWgDpProcess.setMax(Math.max(0, catalog.size() - 1));
        showCatalog();
    }

    private List<BookChapter> shownCatalog() {
        List<BookChapter> shown = new ArrayList<>(catalog);
        // A fresh copy is reversed, so the stored order is left untouched.
        if (reversed) Collections.reverse(shown);
        return shown;
    }

    private void showCatalog() {
        List<String> names = new ArrayList<>();
        for (BookChapter chapter : shownCatalog()) names.add(chapter.chapterName);
        lvWgDpMenuList.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_chapter, R.id.tv_chapter_name, names));
    }

    /**
     * Shows this panel alone; null hides them all.
     */
    public void showPanel(View panel) {
        View[] panels = {rlWgDpMenuList, llWgDpProcessContent, llWgDpLightContent, llWgDpFrontContent};
        for (View p : panels) p.setVisibility(p == panel ? VISIBLE : GONE);
    }

    /**
     * Empty defaults let each bar's listener override only what it needs; onStopTrackingTouch is
     * left for each listener to supply.
     */
    private abstract static class Seek implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
    }
}
