/*
 * Checks under Robolectric how HighlightLinkMovement reacts to touches on a ClickableSpan.
 * Pressing on the link adds one BackgroundColorSpan and selects the link's range. Releasing on the
 * same link fires onClick once, then removes the highlight and clears the selection. Pressing on
 * the link and releasing over plain text must not click. The touch helper builds each MotionEvent
 * and passes it straight to the movement's onTouchEvent, so no view-level touch dispatch takes
 * part.
 */
package app.textlinks;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighlightLinkMovementTest {
    /**
     * Counts onClick calls on the link span. JUnit makes a new instance for each test method, so
     * it starts at zero.
     */
    private int clicks;

    @Test
    public void pressHighlightsAndReleaseOnTheLinkClicks() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        SpannableString text = new SpannableString("link plain words");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clicks++;
            }
        }, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The view is measured at exactly 1000 px wide and then laid out. That gives it the Layout
        // whose line width is used to place offLink.
        view.setLayoutParams(new ViewGroup.LayoutParams(1000, ViewGroup.LayoutParams.WRAP_CONTENT));
        HighlightLinkMovement movement = new HighlightLinkMovement();
        view.setMovementMethod(movement);
        view.setText(text, TextView.BufferType.SPANNABLE);
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, 1000, view.getMeasuredHeight());
        // The assertions read spans and selection from the text the view holds, which is also what
        // touch passes to onTouchEvent.
        Spannable shown = (Spannable) view.getText();
        // The link is at the start of the line, plain text at its end.
        float onLink = view.getTotalPaddingLeft() + 1;
        float offLink = view.getTotalPaddingLeft() + view.getLayout().getLineWidth(0) - 1;

        touch(movement, view, MotionEvent.ACTION_DOWN, onLink);
        assertEquals(1, shown.getSpans(0, shown.length(), BackgroundColorSpan.class).length);
        assertEquals(0, Selection.getSelectionStart(shown));
        assertEquals(4, Selection.getSelectionEnd(shown));
        touch(movement, view, MotionEvent.ACTION_UP, onLink);
        assertEquals(1, clicks);
        assertEquals(0, shown.getSpans(0, shown.length(), BackgroundColorSpan.class).length);
        // A selection start of -1 means the release left no selection on the text.
        assertEquals(-1, Selection.getSelectionStart(shown));

        touch(movement, view, MotionEvent.ACTION_DOWN, onLink);
        // The finger goes down on the link but comes up off it, so the click count must stay at 1.
        touch(movement, view, MotionEvent.ACTION_UP, offLink);
        assertEquals(1, clicks);
    }

    private static void touch(HighlightLinkMovement movement, TextView view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Both downTime and eventTime are now. The y position is one pixel below the top padding,
        // so every touch falls on the first line.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getTotalPaddingTop() + 1, 0);
        movement.onTouchEvent(view, (Spannable) view.getText(), event);
        // The event came from the MotionEvent pool, so it is handed back after onTouchEvent.
        event.recycle();
    }
}
