/*
 * Renders a TimeLineBlockFrame into a 200×300 ARGB bitmap through a Canvas that records every
 * drawText call, then checks the recorded texts, pixel colours and drawable bounds. The top band
 * is the design height 102 scaled to the display: with the configured 1280-px width, 102 × 1280 /
 * 1920 = 68 px. Each check must follow a call to draw(), which resets the recorded texts and the
 * bitmap and lays the tile out only on its first call.
 */
package com.welrirel.fxc.sharelib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.foxconn.lib.tools.ScreenParameter;
import com.welrirel.fxc.sharelib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a 1280-px-wide TV screen, so that the 1920-px design sizes are scaled
@Config(qualifiers = "w1280dp-h720dp-mdpi")
public class TimeLineBlockFrameTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Height of the caption band; the point, the caption baseline and the top of the body are all
     * checked against it.
     */
    private final int band = ScreenParameter.calculationSize(102);
    private final int focus = context.getColor(R.color.version_default_focus_color);
    private final int normal = context.getColor(R.color.version_default_timeline_color);
    private final Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
    /** The texts drawn, as "text y colour". */
    private final List<String> texts = new ArrayList<>();
    private final Canvas canvas = new Canvas(bitmap) {
        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            // The colour goes through toHexString, so opaque black is recorded as ff000000, and y
            // is rounded to whole pixels; the super call still paints, so the bitmap holds real
            // pixels for the line scan.
            texts.add(text + " " + Math.round(y) + " " + Integer.toHexString(paint.getColor()));
            super.drawText(text, x, y, paint);
        }
    };

    private void draw(TimeLineBlockFrame tile) {
        // A fresh tile has width 0, so it is measured and laid out once at exactly 200×300; later
        // calls keep that layout.
        if (tile.getWidth() == 0) {
            tile.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            tile.layout(0, 0, 200, 300);
        }
        // Cleared before each pass so that the list and the pixels reflect only this draw.
        texts.clear();
        bitmap.eraseColor(Color.TRANSPARENT);
        tile.draw(canvas);
    }

    /** The line (left of point and caption) and the point have the colour; the line runs through the point. */
    private void assertLineAndPoint(TimeLineBlockFrame tile, int color) {
        // The point's current drawable must be a GradientDrawable or the cast fails; its fill
        // colour is the state being checked.
        GradientDrawable point = (GradientDrawable) tile.drawablePoint.getCurrent();
        assertEquals(color, point.getColor().getDefaultColor());
        Rect r = point.getBounds();
        // x = 100 is the middle of the 200-px width, so the point must sit centred inside the
        // band.
        assertTrue(r.toString(), r.top >= 0 && r.bottom <= band && r.centerX() == 100);
        boolean line = false;
        // Scans column x = 20, left of the point; every pixel of the exact colour must fall within
        // the point's vertical span, so a line above or below the point fails.
        for (int y = 0; y < bitmap.getHeight(); y++) {
            if (bitmap.getPixel(20, y) == color) {
                line = true;
                assertTrue("line at " + y + " through the point " + r, y >= r.top && y < r.bottom);
            }
        }
        assertTrue("line", line);
    }

    @Test
    public void bandDrawsLinePointAndCaptionHighlightedWhenFocusedOrSelected() {
        TimeLineBlockFrame tile = new TimeLineBlockFrame(context);
        tile.setTimelineCaption("2021-08");
        // Makes the tile focusable so that requestFocus can succeed.
        tile.setFocusableInTouchMode(true);
        assertTrue(tile.requestFocus());
        draw(tile);
        assertEquals(2, texts.size());
        // The second text is the caption itself; its rounded baseline is parsed and reused below,
        // since the shadow is expected at y + 2.
        int y = Integer.parseInt(texts.get(1).split(" ")[1]);
        assertTrue("caption in the band", y > 0 && y < band);
        // the black shadow 2 px lower first, then the focus colour on top
        assertEquals(Arrays.asList("2021-08 " + (y + 2) + " ff000000",
                "2021-08 " + y + " " + Integer.toHexString(focus)), texts);
        assertLineAndPoint(tile, focus);

        // Without focus or selection only one caption is drawn, in the plain colour, with no
        // shadow and at the same baseline.
        tile.clearFocus();
        draw(tile);
        assertEquals(Arrays.asList("2021-08 " + y + " " + Integer.toHexString(normal)), texts);
        assertLineAndPoint(tile, normal);

        // Selection also highlights, with a shadow (two texts), and the colour set here replaces
        // the focus colour from resources.
        tile.setHightlightLineColor(Color.CYAN);
        tile.setSelected(true);
        draw(tile);
        assertEquals(2, texts.size());
        assertLineAndPoint(tile, Color.CYAN);
    }

    @Test
    public void bodyLiesBelowTheBandAndIsLetGoOnUnbind() {
        TimeLineBlockFrame tile = new TimeLineBlockFrame(context);
        tile.setScore("8.5");
        ColorDrawable flag = new ColorDrawable(Color.RED);
        tile.setFlag(flag);
        ColorDrawable poster = new ColorDrawable(Color.BLUE);
        tile.setPostImage(poster);
        // Under status flag 2, merge height 30 pulls the poster's bottom up from 300 to 270; its
        // top starts at the band, 68 px.
        tile.setMergeHeight(30);
        tile.setStatusFlag(2);
        tile.setSelected(true);
        draw(tile);
        assertEquals(new Rect(0, band, 200, 270), poster.getBounds());
        Rect f = flag.getBounds();
        assertTrue(f.toString(), f.top >= band && !f.isEmpty());
        Rect score = tile.drawableScore.getBounds();
        assertTrue(score.toString(), score.top >= band && score.right <= 200 && !score.isEmpty());
        assertEquals("8.5", texts.get(0).split(" ")[0]);
        assertNull("no frame without bit 1", tile.focusRect);

        // With bit 64 added, the merge height no longer shortens the poster, which reaches the
        // full 300.
        tile.setStatusFlag(2 | 64);
        draw(tile);
        assertEquals(new Rect(0, band, 200, 300), poster.getBounds());

        tile.setStatusFlag(1);
        draw(tile);
        assertEquals(new Rect(0, band, 200, 300), poster.getBounds());
        int gap = ScreenParameter.calculationSize(6);
        // Bit 1 gives a focus frame: the poster area outset by calculationSize(6), 4 px at this
        // width, so (-4, 64, 204, 304).
        assertEquals(new Rect(-gap, band - gap, 200 + gap, 300 + gap), tile.focusRect);

        // A callback is set so that unbindDrawables can be seen clearing it.
        poster.setCallback(tile);
        tile.unbindDrawables();
        assertNull(poster.getCallback());
        // Bounds are emptied by hand; if they are still empty after the next draw, the poster was
        // not laid out again, and an empty text list means the score was not drawn either.
        poster.setBounds(0, 0, 0, 0);
        draw(tile);
        assertTrue("poster not drawn after unbind", poster.getBounds().isEmpty());
        assertTrue("score not drawn after unbind", texts.isEmpty());
    }
}
