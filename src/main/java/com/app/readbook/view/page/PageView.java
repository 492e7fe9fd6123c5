/*
 * Shows the reader's page through a PageAnimation chosen by page mode; the animation is built once
 * the view has a size and rebuilt when the mode or the size changes. Touches go to the animation,
 * which asks back through hasPrev and hasNext whether the presenter can turn, and calls pageCancel
 * when a turn is abandoned. The presenter draws page content into the animation's next bitmap. A
 * gesture that starts in the middle ninth is kept from the animation and opens the menu instead.
 */
package com.app.readbook.view.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.CoverPageAnimation;
import unnamed.PageAnimation;
import unnamed.PageFlipHandler;
import unnamed.PageMode;
import unnamed.ReadBookPresenter;
import unnamed.ScrollPageAnimation;
import unnamed.SimulationPageAnimation;
import unnamed.SlidePageAnimation;

/**
 * The reader's page: the presenter draws pages into the page animation's bitmaps, a tap on either
 * side or a drag turns the page, a tap in the middle asks for the menu.
 */
public class PageView extends View implements PageAnimation.OnPageChangeListener {

    private ReadBookPresenter presenter;
    private PageAnimation animation;
    private PageMode pageMode = PageMode.SIMULATION;
    private int bgColor;
    private Runnable onMenuTap;
    /**
     * Set on each ACTION_DOWN, so the whole gesture that follows is treated as a menu tap or as a
     * page gesture.
     */
    private boolean menuTap;

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPresenter(ReadBookPresenter presenter) {
        this.presenter = presenter;
    }

    public void setOnMenuTap(Runnable onMenuTap) {
        this.onMenuTap = onMenuTap;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setPageMode(PageMode mode) {
        pageMode = mode;
        // Before the first layout there is no size, so creation waits for onSizeChanged, which
        // reads pageMode then. Building a new animation drops the old one along with its bitmaps.
        if (getWidth() > 0 && getHeight() > 0) createAnimation();
    }

    private void createAnimation() {
        switch (pageMode) {
            case COVER:
                animation = new CoverPageAnimation(getWidth(), getHeight(), this, this);
                break;
            case SLIDE:
                animation = new SlidePageAnimation(getWidth(), getHeight(), this, this);
                break;
            case SCROLL:
                animation = new ScrollPageAnimation(getWidth(), getHeight(), this, this);
                break;
            default:
                animation = new SimulationPageAnimation(getWidth(), getHeight(), this, this);
                break;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size keeps the old animation.
        if (w == 0 || h == 0) return;
        createAnimation();
        // The presenter gets the same size, so its pages match the animation's bitmaps.
        if (presenter != null) presenter.setViewSize(w, h);
    }

    public Bitmap getBgBitmap() {
        return animation == null ? null : animation.getBgBitmap();
    }

    /**
     * Draws the page shown again; keepOld only redraws what is there.
     */
    public void refreshPage(boolean keepOld) {
        if (animation != null && presenter != null) presenter.drawPage(animation.getNextBitmap(), keepOld);
    }

    /**
     * The page just turned to: the one shown becomes the turning page, the new one is drawn
     * beneath it.
     */
    public void drawCurrentPage() {
        if (animation == null || presenter == null) return;
        // Only animations that are a PageFlipHandler swap their bitmaps; for the others, the next
        // bitmap is just redrawn.
        if (animation instanceof PageFlipHandler) ((PageFlipHandler) animation).swapBitmaps();
        presenter.drawPage(animation.getNextBitmap(), false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background colour is filled first, under whatever the animation draws; with no
        // animation, only the colour shows.
        canvas.drawColor(bgColor);
        if (animation != null) animation.draw(canvas);
    }

    @Override
    public void computeScroll() {
        if (animation != null) animation.scrollAnim();
        super.computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true even before an animation and presenter exist still claims the gesture, so
        // its later events come here.
        if (animation == null || presenter == null) return true;
        float x = event.getX();
        float y = event.getY();
        // The middle is the centre cell of a three by three grid; on a 1080 by 1920 view, x must
        // lie between 360 and 720 and y between 640 and 1280.
        boolean middle = x > getWidth() / 3f && x < getWidth() * 2 / 3f && y > getHeight() / 3f && y < getHeight() * 2 / 3f;
        if (event.getAction() == MotionEvent.ACTION_DOWN) menuTap = middle;
        if (menuTap) {
            // The menu opens only if the finger lifts inside the middle; a drag that starts there
            // is swallowed without turning a page.
            if (event.getAction() == MotionEvent.ACTION_UP && middle && onMenuTap != null) onMenuTap.run();
            return true;
        }
        return animation.onTouchEvent(event);
    }

    @Override
    public boolean hasPrev(boolean turn) {
        return presenter.previousPage(turn);
    }

    @Override
    public boolean hasNext(boolean turn) {
        return presenter.nextPage(turn);
    }

    @Override
    public void pageCancel() {
        // After a turn is abandoned, the presenter's page is moved by moveToAdjacentPage, and the
        // next bitmap is drawn afresh rather than kept.
        presenter.moveToAdjacentPage();
        presenter.drawPage(animation.getNextBitmap(), false);
    }

    @Override
    public void pageFinish() {
    }
}
