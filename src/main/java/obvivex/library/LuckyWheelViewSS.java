/*
 * Custom View that draws the wheel itself in onDraw and spins by rotating the whole view with a
 * ViewPropertyAnimator. setData stores the items and decodes each icon once into a parallel list,
 * so onDraw can pair item i with icon i. setRound sets both how many full turns a spin makes and
 * how long it lasts. The listener, if one is set, is called with the target index when the
 * animation ends.
 */
package obvivex.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import obvivex.library.model.LuckyItemSS;

/**
 * Prize wheel: one slice per item, in list order and clockwise, slice 0 under the pointer at the
 * top before the first spin. A spin turns the whole view round times plus the way to the target
 * slice, then reports that slice's 0-based index.
 */
public class LuckyWheelViewSS extends View {
    /**
     * Time for one full turn: round 1 gives a 400 ms spin, round 5 gives 2 s.
     */
    private static final long MILLIS_PER_ROUND = 400;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final RectF iconBounds = new RectF();
    /**
     * Holds the caller's list itself, not a copy; changing that list without calling setData again
     * leaves the icons list out of step with it.
     */
    private List<LuckyItemSS> items = new ArrayList<>();
    private final List<Bitmap> icons = new ArrayList<>();
    private int round = 1;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelViewSS(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(List<LuckyItemSS> data) {
        items = data;
        icons.clear();
        for (LuckyItemSS item : data) {
            // Zero means no icon. The null entry keeps the indexes aligned, and onDraw skips it.
            icons.add(item.icon == 0 ? null : BitmapFactory.decodeResource(getResources(), item.icon));
        }
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void startLuckyWheelWithTargetIndex(final int index) {
        float sweep = 360f / items.size();
        // Clockwise turns bring slice index to the top after 360 - index * sweep degrees.
        setRotation(getRotation() % 360);
        // With 8 items, round 2 and index 3: sweep is 45, (360 - 135) % 360 = 225, so the target
        // is 945 degrees reached in 800 ms. Index 0 gives 360 % 360 = 0 and lands on exactly round
        // full turns.
        animate().rotation(round * 360f + (360f - index * sweep) % 360f)
                .setDuration(round * MILLIS_PER_ROUND)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.LuckyRoundItemSelected(index);
                        }
                    }
                });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / items.size();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 8);
        for (int i = 0; i < items.size(); i++) {
            LuckyItemSS item = items.get(i);
            // Canvas angles start at three o'clock and run clockwise, so slice i is centred on -90
            // + i * sweep. Slice 0 is therefore centred at the top.
            float start = -90 - sweep / 2 + i * sweep;
            paint.setColor(item.color);
            canvas.drawArc(oval, start, sweep, true, paint);
            canvas.save();
            // Rotating the canvas by the slice's centre angle lets text and icon be drawn at
            // top-slice coordinates for every i.
            canvas.rotate(i * sweep, cx, cy);
            paint.setColor(0xFF212121);
            if (item.topText != null) {
                // The text baseline sits 0.8 of the radius above the centre. The icon below it
                // runs from 0.65 of the radius up to about 0.32, since its height is radius / 3.
                canvas.drawText(item.topText, cx, cy - radius * 0.8f, paint);
            }
            Bitmap icon = icons.get(i);
            if (icon != null) {
                float half = radius / 6;
                iconBounds.set(cx - half, cy - radius * 0.65f, cx + half, cy - radius * 0.65f + 2 * half);
                canvas.drawBitmap(icon, null, iconBounds, paint);
            }
            // Undoes the rotate so the next slice's arc is drawn in unrotated coordinates.
            canvas.restore();
        }
    }
}
