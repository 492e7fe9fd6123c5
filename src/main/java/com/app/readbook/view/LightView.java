/*
 * Draws a filled circle in the colour from setColor; the selected state adds a ring at the same
 * radius with a stroke 3 dp wide. Both setters redraw the view.
 */
package com.app.readbook.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round swatch of one reading background; the chosen one has a ring.
 */
public class LightView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color;

    public LightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // The radius is 80% of half the shorter side; for example, a 75 by 80 view gives 37.5 ×
        // 0.8 = 30. The ring is stroked on that same radius, so half its width falls outside the
        // fill.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * 0.8f, paint);
        if (isSelected()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFFE8554E);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * 0.8f, paint);
        }
    }
}
