/*
 * Drives a five-item WheelView with touch events inside a Robolectric activity and checks, through
 * the listener log, how drags and flings end. drag builds the motion events, then idles the main
 * looper for ten seconds so any movement finishes before the assertions. A slow drag must end in
 * one selection of the nearest item, wrapping from e back to a. A fast drag must report each
 * passing item as scrolling and then one selection, with the offset an exact multiple of the item
 * height.
 */
package app.util;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {
    final List<String> log = new ArrayList<>();
    WheelView wheel;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        wheel = new WheelView(activity, null);
        wheel.adapter = new ItemList();
        Collections.addAll(wheel.adapter.items, "a", "b", "c", "d", "e");
        wheel.listener = new WheelView.Listener() {
            public void onItemSelected(int index, Object item) {
                log.add("selected " + index + item);
            }

            public void onItemScrolling(int index, Object item) {
                log.add("scrolling " + index);
            }
        };
        activity.setContentView(wheel);
        // Idling lets queued layout work run before a test reads itemHeight.
        shadowOf(getMainLooper()).idle();
    }

    // Drags by dy in two moves stepMs apart, releases and lets the wheel settle.
    void drag(int dy, long stepMs) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // Y goes 300, 300 + dy/2, 300 + dy, 300 + dy over DOWN, MOVE, MOVE, UP, so the release
            // adds no movement and stepMs alone sets the speed.
            wheel.onTouchEvent(MotionEvent.obtain(t, t + i * stepMs, actions[i], 0, 300 + dy * Math.min(i, 2) / 2f, 0));
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void slowDragsSnapToTheNearestItemAndWrap() {
        int h = wheel.itemHeight;
        // Dragging up by 2h - 5 stops 5 px short of two items, and the snap still lands on index 2
        // (c).
        drag(-2 * h + 5, 500);
        assertEquals(List.of("selected 2c"), log);
        // Dragging down by 3h - 5 from c wraps 2 - 3 to 4 (e); an offset of h gives floorMod(-1,
        // 5) = 4.
        drag(3 * h - 5, 500);
        assertEquals(List.of("selected 2c", "selected 4e"), log);
        assertEquals(h, wheel.scrollOffset);
    }

    // Flings by dy and checks that passing items report indices 0 to 4, then one selection.
    void assertFlingReports(int dy) {
        drag(dy, 10);
        int h = wheel.itemHeight;
        // An offset of -3h, for example, maps to floorMod(3, 5) = 3, the index the last selection
        // must name.
        int index = Math.floorMod(-wheel.scrollOffset / h, 5);
        assertEquals(0, wheel.scrollOffset % h);
        assertTrue(log.size() > 2 && log.subList(0, log.size() - 1).stream().allMatch(s -> s.matches("scrolling [0-4]")));
        assertEquals("selected " + index + "abcde".charAt(index), log.get(log.size() - 1));
    }

    @Test
    public void flingReportsPassingItemsThenOneSelection() {
        assertFlingReports(-300);
    }

    @Test
    public void backwardFlingReportsIndicesInRange() {
        assertFlingReports(300);
        // A downward fling leaves a positive offset, which floorMod still maps into 0 to 4.
        assertTrue(wheel.scrollOffset > 0);
    }
}
