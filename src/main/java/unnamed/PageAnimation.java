package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

/**
 * A page turn drawn on the page view: it follows the finger from the start point to the touch
 * point, and a scroller finishes the turn (or takes it back) after the finger lifts.
 */
public abstract class PageAnimation {

    public enum Direction {
        NONE, NEXT, PRE
    }

    /**
     * Asked before a turn whether there is a page that way (true: make the turn now), and told
     * when a turn is taken back or completed.
     */
    public interface OnPageChangeListener {
        boolean hasPrev(boolean turn);

        boolean hasNext(boolean turn);

        void pageCancel();

        void pageFinish();
    }

    public final View mView;
    public final Scroller mScroller;
    public final OnPageChangeListener mListener;
    public Direction mDirection = Direction.NONE;
    public boolean isRunning = false;
    /**
     * Set when a turn is to be taken back; startAnim reads it to choose where the scroll ends.
     */
    public boolean isCancel = false;

    public final int mScreenWidth;
    public final int mScreenHeight;
    public final int mMarginWidth;
    public final int mMarginHeight;
    public final int mViewWidth;
    public final int mViewHeight;

    public float mStartX;
    public float mStartY;
    public float mTouchX;
    public float mTouchY;

    public PageAnimation(int screenWidth, int screenHeight, int marginWidth, int marginHeight, View view, OnPageChangeListener listener) {
        mScreenWidth = screenWidth;
        mScreenHeight = screenHeight;
        mMarginWidth = marginWidth;
        mMarginHeight = marginHeight;
        // Screen less a margin on each side, e.g. 1080 wide with 30 margins gives 1020.
        mViewWidth = screenWidth - marginWidth * 2;
        mViewHeight = screenHeight - marginHeight * 2;
        mView = view;
        mListener = listener;
        // Linear, so the scroll keeps an even speed throughout the turn.
        mScroller = new Scroller(view.getContext(), new LinearInterpolator());
    }

    public void setStartPoint(float x, float y) {
        mStartX = x;
        mStartY = y;
    }

    public void setTouchPoint(float x, float y) {
        mTouchX = x;
        mTouchY = y;
    }

    public void setDirection(Direction direction) {
        mDirection = direction;
    }

    public Direction getDirection() {
        return mDirection;
    }

    /**
     * Scrolls the touch point to the turn's end: the far edge for a turn, back to where it started
     * for a turn taken back.
     */
    public void startAnim() {
        isRunning = true;
        int dx;
        boolean next = mDirection == Direction.NEXT;
        if (isCancel) {
            // Taken back: a forward turn scrolls right to the screen width, a backward one to 0.
            dx = next ? (int) (mScreenWidth - mTouchX) : (int) -mTouchX;
        } else {
            // Completed: forward ends at -width, backward at 2 × width. Width 1000, touch at 600:
            // next dx -1600, previous dx 1400.
            dx = next ? (int) -(mTouchX + mScreenWidth) : (int) (mScreenWidth * 2 - mTouchX);
        }
        // 400 ms per screen width travelled, at least 1 ms; dx 1600 on width 1000 gives 640 ms.
        // Width 0 counts as 1.
        int duration = Math.max(1, Math.abs(dx) * 400 / Math.max(1, mScreenWidth));
        mScroller.startScroll((int) mTouchX, (int) mTouchY, dx, 0, duration);
        // Asks for a redraw from any thread so drawing picks up the scroll.
        mView.postInvalidate();
    }

    public abstract void abortAnim();

    public abstract void scrollAnim();

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract void draw(Canvas canvas);

    public abstract Bitmap getBgBitmap();

    public abstract Bitmap getNextBitmap();
}
