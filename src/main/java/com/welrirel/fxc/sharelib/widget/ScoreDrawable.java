package com.welrirel.fxc.sharelib.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a score text centred in its rect. The paint should be centre-aligned.
 */
public class ScoreDrawable extends Drawable {
    private final Paint paint;
    private String score;

    public ScoreDrawable(Paint paint) {
        this.paint = paint;
    }

    public void setScore(String score) {
        this.score = score;
        invalidateSelf();
    }

    /** The rect the score is centred in; it becomes the bounds. */
    public void setDrawRect(Rect rect) {
        setBounds(rect);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect rect = getBounds();
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(score, rect.exactCenterX(), rect.exactCenterY() - (fm.ascent + fm.descent) / 2, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
