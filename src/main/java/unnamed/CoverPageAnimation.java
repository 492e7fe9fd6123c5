/*
 * Draws a cover turn from two page bitmaps, with both the current page and the next one offset by
 * how far the finger has moved. A fixed strip marks the edge where the moving page ends.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The turning page slides over the other, with a shadow along its edge.
 */
public class CoverPageAnimation extends PageFlipHandler {

    private final Paint shadow = new Paint();

    public CoverPageAnimation(int width, int height, View view, OnPageChangeListener listener) {
        super(width, height, view, listener);
        shadow.setColor(0x33000000);
    }

    @Override
    public void drawCurrent(Canvas canvas) {
        // Finger travel from the start point: negative means a drag to the left.
        float dx = mTouchX - mStartX;
        float edge;
        if (mDirection == Direction.NEXT) {
            // Dragging left by 300 on a 1080 view gives an edge at 780, and the current page is
            // drawn at -300. A rightward drag is clamped, so the edge stays at 1080.
            edge = mViewWidth + Math.min(0, dx);
            canvas.drawBitmap(bitNext, 0, 0, null);
            canvas.drawBitmap(bitCurrent, edge - mViewWidth, 0, null);
        } else {
            // For a drag right by 300, the next page is drawn at -780, so its right side sits at
            // 300.
            edge = Math.max(0, dx);
            canvas.drawBitmap(bitCurrent, 0, 0, null);
            canvas.drawBitmap(bitNext, edge - mViewWidth, 0, null);
        }
        // The shadow is an 8-pixel strip just right of the moving page's edge.
        canvas.drawRect(edge, 0, edge + 8, mViewHeight, shadow);
    }

    @Override
    public void drawNext(Canvas canvas) {
        canvas.drawBitmap(bitNext, 0, 0, null);
    }
}
