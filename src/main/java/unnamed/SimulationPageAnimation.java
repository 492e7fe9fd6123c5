package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;

/**
 * A page curl: the turning page folds along a line through the touch point; behind the fold the
 * next page shows, and the fold itself is the page's back, shaded.
 */
public class SimulationPageAnimation extends PageFlipHandler {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint();

    public SimulationPageAnimation(int width, int height, View view, OnPageChangeListener listener) {
        super(width, height, view, listener);
        backPaint.setColor(0xFFF0EDE4);
    }

    @Override
    public void drawCurrent(Canvas canvas) {
        // For a turn back the roles swap: the next page curls in over the current one.
        Bitmap turning = mDirection == Direction.NEXT ? bitCurrent : bitNext;
        Bitmap under = mDirection == Direction.NEXT ? bitNext : bitCurrent;
        // the fold's x: where the finger is for a turn forward, mirrored for a turn back
        float fold = Math.max(0, Math.min(mViewWidth, mDirection == Direction.NEXT ? mTouchX : mTouchX - mViewWidth + mStartX));
        // Worked example: width 360 and fold at 240 give folded 60. The turning page shows on 0 to
        // 180, its back on 180 to 240, the shadow on 240 to 260, and the page underneath from 240
        // on.
        float folded = (mViewWidth - fold) / 2;
        // The page underneath is drawn whole first, and everything after paints over it.
        canvas.drawBitmap(under, 0, 0, null);
        // save and restore keep the clip from cutting off the back and the shadow.
        canvas.save();
        canvas.clipRect(0, 0, fold - folded, mViewHeight);
        canvas.drawBitmap(turning, 0, 0, null);
        canvas.restore();
        Path back = new Path();
        back.addRect(fold - folded, 0, fold, mViewHeight, Path.Direction.CW);
        canvas.drawPath(back, backPaint);
        // The gradient is made anew each frame because it is anchored at the fold's x.
        shadowPaint.setShader(new LinearGradient(fold, 0, fold + 20, 0, 0x55000000, 0x00000000, Shader.TileMode.CLAMP));
        canvas.drawRect(fold, 0, fold + 20, mViewHeight, shadowPaint);
    }

    @Override
    public void drawNext(Canvas canvas) {
        canvas.drawBitmap(bitNext, 0, 0, null);
    }
}
