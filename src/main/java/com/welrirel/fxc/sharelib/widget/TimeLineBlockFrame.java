/*
 * Draws a block frame topped by a timeline band: a horizontal line segment with a dot at its
 * centre and a caption above it, while the block's own content, focus frame, post image, score and
 * flag are pushed down by marginTopGap. dispatchDraw paints the children, then the line and dot,
 * then the caption, so both sit on top of the children. Focus or selection switches the line
 * colour, the dot state and the caption colour together. Sizes are unscaled units passed through
 * ScreenParameter.calculationSize.
 */
package com.welrirel.fxc.sharelib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.foxconn.lib.tools.ScreenParameter;
import com.welrirel.fxc.sharelib.R;

public class TimeLineBlockFrame extends BlockFrame {
    protected StateListDrawable drawablePoint;
    protected Paint linePaint;
    /**
     * Never added to the view hierarchy; drawPoint lays it out and draws it straight onto the
     * canvas on each pass.
     */
    protected View lineView;
    protected String timelineCaption;
    protected TextPaint timelinePaint;
    /**
     * Holds the caption as fitted by MeasureCaption, recomputed on every draw from the raw
     * timelineCaption.
     */
    protected String timelineCaptionText;
    protected int hightlightLineColor = getContext().getResources().getColor(R.color.version_default_focus_color);

    public TimeLineBlockFrame(Context context) {
        this(context, null, 0);
    }

    public TimeLineBlockFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineBlockFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // Reserves a 102-unit top band for the timeline and caption; every block rectangle below
        // starts at this offset.
        marginTopGap=102;
        drawablePoint = (StateListDrawable) context.getResources().getDrawable(R.drawable.selector_timeline_item_point);
        lineView=new View(context);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,4);
        lineView.setLayoutParams(params);
        linePaint=new Paint();
        linePaint.setStrokeWidth(4);
    }

    @Override
    public void unbindDrawables() {
        super.unbindDrawables();
        unbindDrawable(drawablePoint);
    }

    protected void drawPoint(Canvas canvas) {
        if (drawablePoint != null) {
            canvas.save();
            if (isFocused() || isSelected()){
                lineView.setBackgroundColor(hightlightLineColor);
                // The line is widened by 34 and moved left by 17, so it sticks out 17 units on each
                // side. The unfocused line sticks out 25 units on each side.
                lineView.layout(0,0,getWidth() + ScreenParameter.calculationSize(34),2);
                // Moving down 73 units places the line inside the dot's vertical band of 69 to 81,
                // so the dot sits on the line.
                canvas.translate(-ScreenParameter.calculationSize(17),ScreenParameter.calculationSize(73));
                lineView.draw(canvas);
            }else{
                lineView.setBackgroundColor(getContext().getResources().getColor(R.color.version_default_timeline_color));
                lineView.layout(0,0,getWidth() + ScreenParameter.calculationSize(50),2);
                canvas.translate(-ScreenParameter.calculationSize(25),ScreenParameter.calculationSize(73));
                lineView.draw(canvas);
            }
            // The translation must be undone before the dot is placed, because its bounds are in
            // the view's own coordinates.
            canvas.restore();
            canvas.save();
            // Gives a 12-unit square centred horizontally; for a width of 300 with identity
            // scaling that is left 144, right 156, top 69, bottom 81.
            drawablePoint.setBounds(new Rect(getWidth() / 2 - ScreenParameter.calculationSize(6), ScreenParameter.calculationSize(69), getWidth() / 2 + ScreenParameter.calculationSize(6),
                    ScreenParameter.calculationSize(81)));
            // With the drawable built by setHightlightLineColor, index 0 is the highlight oval and
            // index 1 the default one, so the choice follows focus or selection directly.
            if (isFocused() || isSelected()){
                drawablePoint.selectDrawable(0);
            }else{
                drawablePoint.selectDrawable(1);
            }
            drawablePoint.draw(canvas);
            canvas.restore();
        }
    }

    public int getHightlightLineColor() {
        return hightlightLineColor;
    }

    public void setHightlightLineColor(int hightlightLineColor) {
        this.hightlightLineColor = hightlightLineColor;

        //点选中得背景色
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setShape(GradientDrawable.OVAL);
        gradientDrawable1.setColor(this.hightlightLineColor);
        gradientDrawable1.setCornerRadius(12.0f);

        //点默认得背景色
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setShape(GradientDrawable.OVAL);
        gradientDrawable2.setColor(getContext().getResources().getColor(R.color.version_default_timeline_color));
        gradientDrawable2.setCornerRadius(12.0f);

        // Replaces the drawable loaded in init, so from now on drawPoint uses these two ovals
        // instead of the resource selector.
        drawablePoint=new StateListDrawable();
        drawablePoint.addState(new int[]{android.R.attr.state_focused, android.R.attr.state_enabled},
                gradientDrawable1);
        drawablePoint.addState(new int[]{android.R.attr.state_enabled},
                gradientDrawable2);
    }

    @Override
    public void setTimelineCaption(String timelineCaption) {
        this.timelineCaption = timelineCaption;
        // Until this call timelinePaint is null, so drawTimelineCaption draws nothing.
        timelinePaint = createDefaultTextPaint(20);
        timelineCaptionText = timelineCaption;
    }

    protected void drawTimelineCaption(Canvas canvas) {
        if (timelinePaint != null) {
            // The rectangle runs from 9 units down to 39 units plus the font's line spacing; its
            // centre is used as the text anchor, and the y passed to drawText is the baseline.
            Rect rect = new Rect(0, ScreenParameter.calculationSize(9), getWidth(),
                    ScreenParameter.calculationSize(39) + timelinePaint.getFontMetricsInt(null));
            timelineCaptionText = MeasureCaption(timelineCaption, timelinePaint);
            canvas.save();
            if (isFocused() || isSelected()){
                // A black copy drawn 2 pixels lower first acts as a shadow under the
                // focus-coloured text.
                timelinePaint.setColor(Color.BLACK);
                canvas.drawText(timelineCaptionText, rect.centerX(), rect.centerY() + 2, timelinePaint);
                timelinePaint.setColor(captionFocusColor);
                canvas.drawText(timelineCaptionText, rect.centerX(),  rect.centerY(), timelinePaint);
            }else{
                timelinePaint.setColor(captionNormalColor);
                canvas.drawText(timelineCaptionText, rect.centerX(),  rect.centerY(), timelinePaint);
            }
            canvas.restore();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawPoint(canvas);
        drawTimelineCaption(canvas);
    }

    @Override
    protected void drawFocusFrame(Canvas canvas) {
        // The frame is drawn only when bit 1 of statusFlag is set and the view is focused or
        // selected; it spans gapSize past each side and from the top of the content band to below
        // rectCaption, leaving out the timeline band.
        if ((statusFlag & 1) == 1) {
            if (isFocused() || isSelected()) {
                canvas.save();
                focusRect = new Rect(-gapSize, ScreenParameter.calculationSize(marginTopGap) - gapSize, getWidth() + gapSize,
                        rectCaption.bottom + gapSize);
                focusDrawable.setBounds(focusRect);
                focusDrawable.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    protected void drawPostImage(Canvas canvas) {
        if (drawablePostImage != null) {
            canvas.save();
            // Only when bit 2 is set without bit 64 is the image cut short by mergeHeight; in
            // every other case it fills down to the view's bottom.
            if ((statusFlag & 2) == 2) {
                if ((statusFlag & 64) == 64) {
                    drawablePostImage.setBounds(new Rect(0, ScreenParameter.calculationSize(marginTopGap), getWidth(), getHeight()));
                } else {
                    drawablePostImage.setBounds(new Rect(0, ScreenParameter.calculationSize(marginTopGap), getWidth(), getHeight() - mergeHeight));
                }
            } else {
                drawablePostImage.setBounds(new Rect(0, ScreenParameter.calculationSize(marginTopGap), getWidth(), getHeight()));
            }
            drawablePostImage.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected void updateDrawableScroeRect() {
        if (drawableScore != null) {
            // A 45-unit-wide box inset 9 units from the right; with marginTopGap at 102 it spans
            // 111 to 138 vertically.
            drawableScore.setDrawRect(new Rect(getWidth() - ScreenParameter.calculationSize(54), ScreenParameter.calculationSize(marginTopGap+9),
                    getWidth() - ScreenParameter.calculationSize(9), ScreenParameter.calculationSize(marginTopGap+36)));
        }
    }

    @Override
    protected void updateDrawableFlagRect() {
        // The existing Rect is reused when present, so repeated updates allocate no new object;
        // with marginTopGap at 102 the flag spans 9 to 72 across and 111 to 147 down.
        if (rectFlag == null) {
            rectFlag = new Rect(ScreenParameter.calculationSize(9), ScreenParameter.calculationSize(marginTopGap+9), ScreenParameter.calculationSize(72),
                    ScreenParameter.calculationSize(marginTopGap+45));
        } else {
            rectFlag.set(ScreenParameter.calculationSize(9), ScreenParameter.calculationSize(marginTopGap+9), ScreenParameter.calculationSize(72),
                    ScreenParameter.calculationSize(marginTopGap+45));
        }
    }
}
