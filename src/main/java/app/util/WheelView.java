/*
 * Draws a vertically scrolling, endlessly wrapping list of the adapter's item texts, with two
 * lines framing the centre slot. All motion is kept in scrollOffset relative to initialIndex. A
 * drag adds the finger's movement directly. A fast release hands the offset to the Scroller with
 * its end rounded to a whole item and posts TaskRunner(this, 0) on the main-thread handler. A slow
 * release animates the offset to the nearest item boundary, with listeners receiving the updates
 * and the chosen index. A new touch stops the fling, removes posted tasks and cancels the snap.
 */
package app.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * A wheel of the adapter's items that wraps around; dragging scrolls it, a fling coasts until
 * TaskRunner(this, 0) sees the scroller settle, and a slow release snaps to the nearest item.
 */
public class WheelView extends View {
    /** Gets the item under the centre line while the wheel moves and once it is selected. */
    public interface Listener {
        void onItemSelected(int index, Object item);

        void onItemScrolling(int index, Object item);
    }

    /**
     * Supplies getSize and getItemText; with no adapter, or an empty one, the view draws nothing
     * and ignores touches.
     */
    public ItemList adapter;
    public Listener listener;
    public final Scroller scroller;
    /**
     * Runs on the main looper; ACTION_DOWN removes every callback and message queued on it,
     * including a pending fling task.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean isTouching;
    /**
     * Twice the text size, set on each layout pass; it stays zero until the first layout, and
     * drawing and touch both treat zero as not ready.
     */
    public int itemHeight;
    // Pixels the items are moved down from where initialIndex sits on the centre line.
    public int scrollOffset;
    public int initialIndex;
    public int selectedIndex;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private ValueAnimator snapAnimator;
    /**
     * Y of the previous touch event; each move adds only the difference, so the offset follows the
     * finger.
     */
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f,
                context.getResources().getDisplayMetrics()));
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void onItemSelected(int index, Object item) {
        if (listener != null) {
            listener.onItemSelected(index, item);
        }
    }

    public void onItemScrolling(int index, Object item) {
        if (listener != null) {
            listener.onItemScrolling(index, item);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: 18sp at a scaled density of 2 gives a 36 px text size and a 72 px row.
        itemHeight = (int) (paint.getTextSize() * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = adapter == null ? 0 : adapter.getSize();
        if (size == 0 || itemHeight == 0) {
            return;
        }
        float centre = getHeight() / 2f;
        float half = itemHeight / 2f;
        // The two lines sit half a row above and below the vertical centre, framing the row on the
        // centre line.
        canvas.drawLine(0, centre - half, getWidth(), centre - half, paint);
        canvas.drawLine(0, centre + half, getWidth(), centre + half, paint);
        // Row j shows item initialIndex + j, wrapped into the list.
        int centreRow = Math.floorDiv(-scrollOffset, itemHeight);
        // The loop covers the rows that can reach the view. With scrollOffset -100 and itemHeight
        // 72, centreRow is floorDiv(100, 72) = 1, the row nearest the centre. A 600 px view gives
        // rows = 600 / 72 / 2 + 1 = 5, so j runs from -4 to 6, and partial rows at the edges are
        // drawn too.
        int rows = getHeight() / itemHeight / 2 + 1;
        // ascent is negative, so this baseline shift centres the text's glyph box on the row's
        // middle.
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        for (int j = centreRow - rows; j <= centreRow + rows; j++) {
            // floorMod keeps negative rows in range: with initialIndex 0 and 10 items, j = -1
            // shows item 9.
            String text = adapter.getItemText(Math.floorMod(initialIndex + j, size));
            canvas.drawText(text, getWidth() / 2f, centre + j * itemHeight + scrollOffset + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are refused until there are items and a layout has set itemHeight, so the
        // division and modulo below never see zero.
        if (adapter == null || adapter.getSize() == 0 || itemHeight == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                scroller.forceFinished(true);
                handler.removeCallbacksAndMessages(null);
                if (snapAnimator != null) {
                    // Listeners are removed before cancel, because cancel still notifies them of
                    // the end, and AnimationEndListener would otherwise run for an abandoned snap.
                    snapAnimator.removeAllListeners();
                    snapAnimator.cancel();
                }
                // A fresh tracker for each gesture; it is recycled on up or cancel.
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(event);
                // The fraction of each move is dropped, because lastY takes the exact position
                // while the offset gets the truncated difference.
                scrollOffset += (int) (event.getY() - lastY);
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                velocityTracker.addMovement(event);
                // Velocity is in pixels per second and capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                if (Math.abs(velocity) >= minFlingVelocity) {
                    // The fling is on the Y axis only and has no bounds, since the list wraps.
                    scroller.fling(0, scrollOffset, 0, velocity, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                    // End the fling on an item boundary.
                    scroller.setFinalY(Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight);
                    handler.post(new TaskRunner(this, 0));
                } else {
                    // Example: itemHeight 72 and scrollOffset -100 give -1.39, which rounds to -1,
                    // so the target is -72.
                    int target = Math.round(scrollOffset / (float) itemHeight) * itemHeight;
                    // The item that comes to rest on the centre line is initialIndex plus the
                    // centre row, which is minus target over itemHeight: with target -72 and
                    // initialIndex 4 it is item 5, wrapped by floorMod.
                    int index = Math.floorMod(initialIndex - target / itemHeight, adapter.getSize());
                    // A 200 ms animation from the current offset to the target.
                    snapAnimator = ValueAnimator.ofInt(scrollOffset, target).setDuration(200);
                    snapAnimator.addUpdateListener(new AnimationUpdateListener(this));
                    snapAnimator.addListener(new AnimationEndListener(this, index));
                    snapAnimator.start();
                }
                return true;
            default:
                // Other actions, such as extra pointers, are consumed without effect.
                return true;
        }
    }
}
