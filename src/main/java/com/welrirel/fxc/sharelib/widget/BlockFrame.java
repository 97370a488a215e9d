package com.welrirel.fxc.sharelib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.foxconn.lib.tools.ScreenParameter;
import com.welrirel.fxc.sharelib.R;

/**
 * A poster tile of a TV grid. On top of its children it draws the poster, a flag, a score and,
 * with bit 1 of statusFlag and while focused or selected, a focus frame around the tile.
 * <p>
 * No setWillNotDraw(false) is needed: a ViewGroup runs dispatchDraw even when it skips draw.
 */
public class BlockFrame extends RelativeLayout {
    /** Height of the caption band at the foot of the tile, in design units. */
    private static final int CAPTION_HEIGHT = 40;

    /** Height of a band above the poster that subclasses reserve, in design units. */
    protected int marginTopGap;
    protected int statusFlag;
    /** How far the focus frame reaches out of the tile, in px. */
    protected int gapSize;
    protected int mergeHeight;
    protected int captionFocusColor;
    protected int captionNormalColor;
    protected Rect focusRect;
    protected Rect rectCaption;
    protected Rect rectFlag;
    protected Drawable focusDrawable;
    protected Drawable drawablePostImage;
    protected Drawable drawableFlag;
    protected ScoreDrawable drawableScore;

    public BlockFrame(Context context) {
        super(context);
        init(context, null);
    }

    public BlockFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BlockFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /** Sets the defaults. Runs inside the constructor, before subclass field initializers. */
    protected void init(Context context, AttributeSet attrs) {
        focusDrawable = context.getResources().getDrawable(R.drawable.block_frame_focus);
        gapSize = ScreenParameter.calculationSize(6);
        captionFocusColor = context.getResources().getColor(R.color.version_default_focus_color);
        captionNormalColor = context.getResources().getColor(R.color.version_default_timeline_color);
        marginTopGap = 0;
        rectCaption = new Rect();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rectCaption.set(0, h - ScreenParameter.calculationSize(CAPTION_HEIGHT), w, h);
        updateDrawableScroeRect();
        updateDrawableFlagRect();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawPostImage(canvas);
        if (drawableFlag != null) {
            drawableFlag.setBounds(rectFlag);
            drawableFlag.draw(canvas);
        }
        if (drawableScore != null) {
            drawableScore.draw(canvas);
        }
        drawFocusFrame(canvas);
    }

    protected void drawPostImage(Canvas canvas) {
        if (drawablePostImage != null) {
            drawablePostImage.setBounds(0, 0, getWidth(), getHeight());
            drawablePostImage.draw(canvas);
        }
    }

    protected void drawFocusFrame(Canvas canvas) {
        if ((statusFlag & 1) == 1 && (isFocused() || isSelected())) {
            focusRect = new Rect(-gapSize, -gapSize, getWidth() + gapSize, getHeight() + gapSize);
            focusDrawable.setBounds(focusRect);
            focusDrawable.draw(canvas);
        }
    }

    /** Puts the score in the top right corner. */
    protected void updateDrawableScroeRect() {
        if (drawableScore != null) {
            drawableScore.setDrawRect(new Rect(getWidth() - ScreenParameter.calculationSize(54), ScreenParameter.calculationSize(9),
                    getWidth() - ScreenParameter.calculationSize(9), ScreenParameter.calculationSize(36)));
        }
    }

    /** Puts the flag in the top left corner. */
    protected void updateDrawableFlagRect() {
        rectFlag = new Rect(ScreenParameter.calculationSize(9), ScreenParameter.calculationSize(9), ScreenParameter.calculationSize(72),
                ScreenParameter.calculationSize(45));
    }

    /** A plain tile has no timeline caption. */
    public void setTimelineCaption(String timelineCaption) {
    }

    /** An anti-aliased, centre-aligned paint; size is in design units. */
    protected TextPaint createDefaultTextPaint(int size) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(ScreenParameter.calculationSize(size));
        return paint;
    }

    /** Returns the caption cut to the tile's width with an ellipsis. */
    protected String MeasureCaption(String caption, TextPaint paint) {
        return TextUtils.ellipsize(caption, paint, getWidth(), TextUtils.TruncateAt.END).toString();
    }

    public void setPostImage(Drawable drawable) {
        drawablePostImage = drawable;
        invalidate();
    }

    public void setFlag(Drawable drawable) {
        drawableFlag = drawable;
        updateDrawableFlagRect();
        invalidate();
    }

    public void setScore(String score) {
        if (drawableScore == null) {
            TextPaint paint = createDefaultTextPaint(20);
            paint.setColor(captionFocusColor);
            drawableScore = new ScoreDrawable(paint);
        }
        drawableScore.setScore(score);
        updateDrawableScroeRect();
        invalidate();
    }

    public void setStatusFlag(int statusFlag) {
        this.statusFlag = statusFlag;
        invalidate();
    }

    public void setMergeHeight(int mergeHeight) {
        this.mergeHeight = mergeHeight;
        invalidate();
    }

    /**
     * Lets go of the drawables. The poster, flag and score are dropped; the focus drawable is
     * kept, since the tile loads it once and may still draw it.
     */
    public void unbindDrawables() {
        unbindDrawable(drawablePostImage);
        unbindDrawable(drawableFlag);
        unbindDrawable(focusDrawable);
        unbindDrawable(drawableScore);
        drawablePostImage = null;
        drawableFlag = null;
        drawableScore = null;
    }

    protected void unbindDrawable(Drawable drawable) {
        if (drawable != null) {
            drawable.setCallback(null);
        }
    }
}
