package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/*
 * Stand-in for the pager2banner library, which is not served: a row of dots, one a page, the
 * current page's dot in the selected colour and stretched by the selected ratio.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float radius = 3;
    private float selectedRadius = 3;
    private float spacing = 3;
    private float bottomMargin = 3;
    private float selectedRatio = 1;
    private int color = 0x88FFFFFF;
    private int selectedColor = 0xFFFFFFFF;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    public IndicatorView setIndicatorRadius(float dp) {
        radius = dp;
        return this;
    }

    public IndicatorView setIndicatorSelectedRadius(float dp) {
        selectedRadius = dp;
        return this;
    }

    public IndicatorView setIndicatorSpacing(float dp) {
        spacing = dp;
        return this;
    }

    public IndicatorView setIndicatorBottomMargin(float dp) {
        bottomMargin = dp;
        return this;
    }

    /** The selected dot is this many times as wide as it is high. */
    public IndicatorView setIndicatorSelectedRatio(float ratio) {
        selectedRatio = ratio;
        return this;
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        selectedColor = color;
        return this;
    }

    void setCount(int count, int current) {
        this.count = count;
        this.current = current;
        requestLayout();
        invalidate();
    }

    /**
     * Only this call moves the selected dot, so the dot jumps from page to page; the library's
     * IndicatorView also shifts it with the pager's scroll offset while a page is being dragged.
     */
    void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) ((Math.max(radius, selectedRadius) * 2 + bottomMargin * 2) * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dot = radius * 2 * density;
        float selectedWidth = selectedRadius * 2 * selectedRatio * density;
        float gap = spacing * density;
        float x = (getWidth() - (dot + gap) * (count - 1) - selectedWidth) / 2;
        float bottom = getHeight() - bottomMargin * density;
        for (int i = 0; i < count; i++) {
            boolean selected = i == current;
            float width = selected ? selectedWidth : dot;
            float r = (selected ? selectedRadius : radius) * density;
            paint.setColor(selected ? selectedColor : color);
            canvas.drawRoundRect(x, bottom - 2 * r, x + width, bottom, r, r, paint);
            x += width + gap;
        }
    }
}
