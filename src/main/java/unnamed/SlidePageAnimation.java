/*
 * Draws the slide turn: both bitmaps sit one view width apart and move together by the horizontal
 * drag.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

/**
 * Both pages slide together: the current page out one side as the other comes in.
 */
public class SlidePageAnimation extends PageFlipHandler {

    public SlidePageAnimation(int width, int height, View view, OnPageChangeListener listener) {
        super(width, height, view, listener);
    }

    @Override
    public void drawCurrent(Canvas canvas) {
        float dx = mTouchX - mStartX;
        if (mDirection == Direction.NEXT) {
            // A forward turn accepts only leftward drag, so dx is clamped to zero or less. For
            // example, -90 on a 360 width puts the current page at -90 and the next at 270. The
            // back turn mirrors this with dx of zero or more.
            dx = Math.min(0, dx);
            canvas.drawBitmap(bitCurrent, dx, 0, null);
            canvas.drawBitmap(bitNext, dx + mViewWidth, 0, null);
        } else {
            dx = Math.max(0, dx);
            canvas.drawBitmap(bitNext, dx - mViewWidth, 0, null);
            canvas.drawBitmap(bitCurrent, dx, 0, null);
        }
    }

    @Override
    public void drawNext(Canvas canvas) {
        canvas.drawBitmap(bitNext, 0, 0, null);
    }
}
