/*
 * Draws the scroll turn by stacking both bitmaps one view height apart and shifting them together
 * by an offset derived from the drag.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

/**
 * The pages move up and down like one long strip: the finger's vertical travel moves them.
 */
public class ScrollPageAnimation extends PageFlipHandler {

    public ScrollPageAnimation(int width, int height, View view, OnPageChangeListener listener) {
        super(width, height, view, listener);
    }

    @Override
    public void drawCurrent(Canvas canvas) {
        // The offset comes from the x distance over the view width, capped at 1. For example, 180
        // px on a 360 px view moves the pages half a height. Math.max(1, ...) keeps a zero width
        // from dividing by zero.
        float progress = Math.min(1f, Math.abs(mTouchX - mStartX) / Math.max(1, mViewWidth));
        float dy = progress * mViewHeight;
        if (mDirection == Direction.NEXT) {
            canvas.drawBitmap(bitCurrent, 0, -dy, null);
            canvas.drawBitmap(bitNext, 0, mViewHeight - dy, null);
        } else {
            canvas.drawBitmap(bitNext, 0, dy - mViewHeight, null);
            canvas.drawBitmap(bitCurrent, 0, dy, null);
        }
    }

    @Override
    public void drawNext(Canvas canvas) {
        canvas.drawBitmap(bitNext, 0, 0, null);
    }
}
