// Stand-in for the ScratchView library (not served here): a cover drawn over what lies beneath
// the view, erased along the finger. The cover is a grid of cells; a drag uncovers the cells within
// the brush, the uncovered share goes to the listener as it changes, and onRevealed fires once
// when the share reaches REVEAL_SHARE. mask() puts the whole cover back. Only the members that
// ScratchActivity and its layout use.
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

public class ScratchView extends View {
    private static final int GRID = 20;
    private static final float REVEAL_SHARE = 0.5f;
    private final boolean[][] uncovered = new boolean[GRID][GRID];
    private final Paint cover = new Paint();
    private int uncoveredCount;
    private boolean revealed;
    private float lastX, lastY;
    private IRevealListener revealListener;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cover is always this flat grey. The overlay attributes that the library's
        // ScratchView reads from XML, such as its overlay image, are ignored here.
        cover.setColor(0xFF9E9E9E);
    }

    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    public void setRevealListener(IRevealListener revealListener) {
        this.revealListener = revealListener;
    }

    public void mask() {
        for (boolean[] row : uncovered) {
            Arrays.fill(row, false);
        }
        uncoveredCount = 0;
        revealed = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        // Erase along the segment from the last point, in steps of half a cell, so that fast
        // drags leave no gaps.
        float cellW = (float) getWidth() / GRID, cellH = (float) getHeight() / GRID;
        int steps = 1 + (int) (Math.hypot(x - lastX, y - lastY) / (Math.min(cellW, cellH) / 2));
        int before = uncoveredCount;
        for (int i = 0; i <= steps; i++) {
            erase(lastX + (x - lastX) * i / steps, lastY + (y - lastY) * i / steps, cellW, cellH);
        }
        lastX = x;
        lastY = y;
        if (uncoveredCount != before) {
            invalidate();
            float share = (float) uncoveredCount / (GRID * GRID);
            if (revealListener != null) {
                revealListener.onRevealPercentChangedListener(this, share);
                if (!revealed && share >= REVEAL_SHARE) {
                    revealed = true;
                    revealListener.onRevealed(this);
                }
            }
        }
        return true;
    }

    // The brush is a circle of one and a half cells' radius.
    private void erase(float x, float y, float cellW, float cellH) {
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                float dx = ((col + 0.5f) * cellW - x) / cellW, dy = ((row + 0.5f) * cellH - y) / cellH;
                if (!uncovered[row][col] && dx * dx + dy * dy <= 2.25f) {
                    uncovered[row][col] = true;
                    uncoveredCount++;
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = (float) getWidth() / GRID, cellH = (float) getHeight() / GRID;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                if (!uncovered[row][col]) {
                    canvas.drawRect(col * cellW, row * cellH, (col + 1) * cellW, (row + 1) * cellH, cover);
                }
            }
        }
    }
}
