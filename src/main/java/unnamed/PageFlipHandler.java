/*
 * Turns touch events into a page flip driven by a scroller. A down event resets the touch state.
 * Move events past the touch slop fix the direction on the first dragged move, ask the listener
 * whether that page exists, and then track whether the finger turns back. An up event treats an
 * undragged touch as a tap on the left or right half, notifies the listener and starts the
 * animation, which scrollAnim advances until the scroller ends. draw picks the subclass's
 * drawCurrent or drawNext, and two view-sized bitmaps hold the pages.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class PageFlipHandler extends PageAnimation {
    /**
     * Set during a drag when the finger moves back against the flip direction. On up it sends
     * pageCancel, and in draw it makes the current page show again.
     */
    public boolean reverse = false;
    /**
     * True from reset until the first hasPrev or hasNext query of a touch, which receives it and
     * then clears it.
     */
    public boolean moved;
    public int downX;
    public int downY;
    /**
     * Position of the previous dragged move; 0, 0 means no dragged move has been handled since
     * reset.
     */
    public int lastX = 0;
    public int lastY = 0;
    public Bitmap bitNext;
    public Bitmap bitCurrent;
    //是否移动了
    public boolean dragged = false;
    // 是否下一页
    public boolean toNext = false;
    // 是否取消翻页
    public boolean cancelled = false;

    public PageFlipHandler(int screenWidth, int screenHeight, int marginWidth, int marginHeight, View view, OnPageChangeListener listener) {
        super(screenWidth, screenHeight, marginWidth, marginHeight, view, listener);
        // Both buffers are sized from mViewWidth and mViewHeight, which the superclass constructor
        // must already have set.
        bitCurrent = Bitmap.createBitmap(mViewWidth, mViewHeight, Bitmap.Config.RGB_565);
        bitNext = Bitmap.createBitmap(mViewWidth, mViewHeight, Bitmap.Config.RGB_565);

    }

    public PageFlipHandler(int screenWidth, int screenHeight, View view, OnPageChangeListener listener) {
        this(screenWidth, screenHeight, 0, 0, view, listener);
    }


    @Override
    public void abortAnim() {
        // Acts only while the scroller runs: it jumps the touch point to the scroller's end and
        // clears the running and cancel flags.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
            isRunning = false;
            isCancel = false;
            setTouchPoint(
                    mScroller.getFinalX(),
                    mScroller.getFinalY());
            mView.postInvalidate();
        }
    }

    @Override
    public Bitmap getBgBitmap() {
        // The background and the next page share the same buffer.
        return bitNext;
    }

    @Override
    public Bitmap getNextBitmap() {
        return bitNext;
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        downX = (int) evt.getX();
        downY = (int) evt.getY();

        // The touch point follows every event before the action is handled.
        setTouchPoint(downX, downY);
        switch (evt.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                reset(downX, downY);
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                final ViewConfiguration configuration = ViewConfiguration.get(mView.getContext());
                // 防止抖动
                int touchSlop = configuration.getScaledTouchSlop();
                if (!dragged) {
                    // Latches to true once the finger is more than the slop away from the start
                    // point on either axis. For example, with a slop of 16, a start x of 100 and
                    // an x of 120, 20 > 16 gives true.
                    dragged = Math.abs(mStartX - downX) > touchSlop || Math.abs(mStartY - downY) > touchSlop;
                }

                if (dragged) {
                    if (lastX == 0 && lastY == 0) {
                        //判断是下一页还是上一页
                        if (downX - mStartX > 0) {
                            // A finger right of the start point flips to the previous page; left
                            // of it, or at the same x, flips to the next page.
                            toNext = false;
                            boolean hasPrev = mListener.hasPrev(moved);
                            moved = false;
                            setDirection(Direction.PRE);
                            if (!hasPrev) {
                                // lastX stays 0, so every later move repeats this query, now with
                                // moved false, and up then skips the animation.
                                cancelled = true;
                                return true;
                            }
                        } else {
                            toNext = true;
                            boolean hasNext = mListener.hasNext(moved);
                            moved = false;
                            setDirection(Direction.NEXT);
                            if (!hasNext) {
                                cancelled = true;
                                return true;
                            }
                        }
                    } else {
                        // 还原的时候可以继续往前或者往后翻，即lastX可能一直在变化
                        if (toNext) { // 下一页
                            // For a next-page flip a move to the right turns the flip back; for a
                            // previous-page flip a move to the left does.
                            if (downX - lastX > 0) {
                                reverse = true;
                            } else {
                                reverse = false;
                            }
                        } else { // 上一页
                            if (downX - lastX < 0) {
                                reverse = true;
                            } else {
                                reverse = false;
                            }
                        }
                    }
                    lastX = downX;
                    lastY = downY;
                    isRunning = true;

                    // SimulationPageAnimation is not invalidated here; other subclasses redraw on
                    // each dragged move.
                    if (!(this instanceof SimulationPageAnimation)) {
                        mView.invalidate();
                    }
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                // 点击屏幕未拖动时，根据点击位置决定翻页方向
                if (!dragged) {
                    // A tap on the left half goes back and one on the right half goes forward:
                    // with a width of 1080, x 300 is below 540 and means previous.
                    if (downX < mScreenWidth / 2) {
                        toNext = false;
                    } else {
                        toNext = true;
                    }
                    if (toNext) { // 下一页
                        boolean hasNext = mListener.hasNext(true);
                        setDirection(Direction.NEXT);
                        if (!hasNext) {
                            // No page in that direction, so return before any callback or
                            // animation.
                            return true;
                        }
                    } else { // 上一页
                        boolean hasPrev = mListener.hasPrev(true);
                        setDirection(Direction.PRE);
                        if (!hasPrev) {
                            return true;
                        }
                    }
                }

                // pageCancel is never sent from a SimulationPageAnimation. Either callback fires
                // before the animation starts; a drag that found no page sends neither.
                if (reverse) {
                    if (!(this instanceof SimulationPageAnimation)) {
                        mListener.pageCancel();
                    }
                } else if (!cancelled) {
                    mListener.pageFinish();
                }


                // A drag that found no page in its direction skips the animation.
                if (!cancelled) {
                    startAnim();
                    mView.invalidate();
                }
            }
            break;
        }
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        // While a flip runs, the subclass draws the moving page; otherwise the next buffer is
        // drawn.
        if (isRunning) {
            drawCurrent(canvas);
        } else {
            if (reverse) {
                // After a reversed flip, bitNext is replaced by a new mutable copy of bitCurrent,
                // so drawNext shows the page the user stayed on.
                bitNext = bitCurrent.copy(Bitmap.Config.RGB_565, true);
            }
            drawNext(canvas);
        }
    }

    /**
     * Exchanges the two buffers so that the page just shown as next becomes the current one.
     */
    public void swapBitmaps() {
        Bitmap bitCurrent = this.bitCurrent;
        this.bitCurrent = bitNext;
        bitNext = bitCurrent;
    }


    /**
     * Re-set touch state.
     */
    public final void reset(int downX, int downY) {
        lastX = 0;
        lastY = 0;
        dragged = false;
        cancelled = false;
        toNext = false;
        isRunning = false;
        reverse = false;
        // Marks the next hasPrev or hasNext query as the first one of this touch.
        moved = true;
        setStartPoint(downX, downY);
        // Stops a flip still in progress by jumping it to its end.
        abortAnim();
    }

    @Override
    public void scrollAnim() {
        // computeScrollOffset is false once the scroller has finished, so further calls do
        // nothing.
        if (mScroller.computeScrollOffset()) {
            int x = mScroller.getCurrX();
            int y = mScroller.getCurrY();
            setTouchPoint(x, y);
            // When the scroller reaches its end the flip stops. A cancelled flip is then reset to
            // (0, 0), marked reversed so draw shows the current page again, and the touch point is
            // put back on the final position.
            if (mScroller.getFinalX() == x && mScroller.getFinalY() == y) {
                isRunning = false;
                if (isCancel) {
                    reset(0, 0);
                    reverse = true;
                    setTouchPoint(mScroller.getFinalX(), mScroller.getFinalY());
                    isCancel = false;
                }
            }
            mView.postInvalidate();
        }
    }

    /**
     * Subclasses draw the page while it is being flipped.
     */
    public abstract void drawCurrent(Canvas c);

    /**
     * Subclasses draw the resting page when no flip runs.
     */
    public abstract void drawNext(Canvas c);
}
