/*
 * Handles touches on a TextView so that the clickable span under the finger gets a background
 * highlight and selection while pressed, and its onClick runs only when the finger lifts on the
 * same span it went down on. onTouchEvent maps each touch to a character offset, finds the span
 * there and drives highlight and unhighlight, which share the highlighting flag so at most one
 * background span is added before it is removed. Gesture state lives on the instance, so one
 * object tracks one gesture at a time.
 */
package app.textlinks;

import android.graphics.RectF;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import onlymash.flexbooru.ap.R;

/**
 * Link movement method that highlights the pressed clickable span and
 * dispatches its click when the touch is released on the same span.
 */
public final class HighlightLinkMovement extends LinkMovementMethod {

    public static HighlightLinkMovement instance;
    /**
     * Hash of the last TextView seen; when it changes, that view's auto-link mask is cleared, once
     * per switch of view.
     */
    public int lastViewHash;
    public ClickableSpan pressedSpan;
    public boolean highlighting;
    /**
     * While true, move events leave the highlight as it is and release does not click; up and
     * cancel reset it.
     */
    public boolean suppressed;
    public final RectF lineBounds = new RectF();

    @Override
    public final boolean onTouchEvent(final TextView textView, final Spannable text, final MotionEvent event) {
        if (lastViewHash != textView.hashCode()) {
            lastViewHash = textView.hashCode();
            textView.setAutoLinkMask(0);
        }

        // Converts the touch point into layout coordinates by subtracting padding and adding
        // scroll; for example x 120 with left padding 16 and scrollX 0 gives 104.
        final int eventX = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        final int eventY = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();

        final Layout layout = textView.getLayout();
        final int line = layout.getLineForVertical(eventY);
        final int offset = layout.getOffsetForHorizontal(line, eventX);

        // Bounds of the touched line's actual text; because the offset lookup snaps to the nearest
        // character even past the line end, this check keeps taps in blank space after a short
        // line from hitting a span at its end.
        lineBounds.left = layout.getLineLeft(line);
        lineBounds.top = layout.getLineTop(line);
        lineBounds.right = layout.getLineWidth(line) + lineBounds.left;
        lineBounds.bottom = layout.getLineBottom(line);

        ClickableSpan clickedSpan = null;

        if (lineBounds.contains(eventX, eventY)) {
            // Equal start and end return the spans covering that offset; the first one is taken.
            final ClickableSpan[] spans = text.getSpans(offset, offset, ClickableSpan.class);
            for (ClickableSpan span : spans) {
                if (span instanceof ClickableSpan) {
                    clickedSpan = span;
                    break;
                }
            }
        }

        // Only a down event records the pressed span, so later events compare against what was
        // first touched.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = clickedSpan;
        }

        // Read before the switch clears pressedSpan on up or cancel, so the return value for those
        // events still reflects whether the gesture began on a span.
        final boolean isTouchHandled = pressedSpan != null;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (clickedSpan != null) {
                    highlight(textView, clickedSpan, text);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (suppressed) {
                    // Do nothing.
                } else if (clickedSpan != null) {
                    highlight(textView, clickedSpan, text);
                } else {
                    unhighlight(textView);
                }
                break;

            case MotionEvent.ACTION_UP:
                // Dragging off the span and back onto it before lifting still clicks; releasing
                // over a different span or over no span does not.
                if (!suppressed && isTouchHandled && clickedSpan == pressedSpan) {
                    // The target also derives a URL, but only its span is used to dispatch the
                    // click.
                    final ClickTarget target = ClickTarget.create(textView, clickedSpan);
                    target.span.onClick(textView);
                }

                suppressed = false;
                pressedSpan = null;
                unhighlight(textView);
                break;

            case MotionEvent.ACTION_CANCEL:
                suppressed = false;
                pressedSpan = null;
                unhighlight(textView);
                break;

            default:
                // Other actions are not consumed, leaving them to the caller.
                return false;
        }

        return isTouchHandled;
    }

    /**
     * Adds one BackgroundColorSpan in the view's highlight colour over the span and selects the
     * same range, storing that span in the view's tag for unhighlight. Returns early while already
     * highlighting, so repeated move events over a span do not stack backgrounds.
     */
    public final void highlight(final TextView textView, final ClickableSpan span, final Spannable spannable) {
        if (highlighting) return;
        highlighting = true;
        final int spanStart = spannable.getSpanStart(span);
        final int spanEnd = spannable.getSpanEnd(span);
        BackgroundColorSpan span1 = new BackgroundColorSpan(textView.getHighlightColor());
        spannable.setSpan(span1, spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setTag(R.id.bettermovementmethod_highlight_background_span, span1);
        Selection.setSelection(spannable, spanStart, spanEnd);
    }

    /**
     * Removes the background span kept in the view's tag and clears the selection; does nothing
     * unless highlight ran since the last call.
     */
    public final void unhighlight(final TextView textView) {
        if (!highlighting) return;
        highlighting = false;
        final Spannable content = (Spannable) textView.getText();
        content.removeSpan((BackgroundColorSpan) textView.getTag(R.id.bettermovementmethod_highlight_background_span));
        Selection.removeSelection(content);
    }

    public static final class ClickTarget {
        /**
         * The span that was clicked. It could be a {@link URLSpan}, a {@link
         * ClickableSpan} or something else.
         */
        public ClickableSpan span;

        public ClickTarget(ClickableSpan span, String url) {
            this.span = span;
        }

        /**
         * For a URLSpan the URL comes from getURL; for any other clickable span it is the covered
         * text itself, so a span over "tag" yields "tag".
         */
        public static ClickTarget create(final TextView textView, final ClickableSpan span) {
            final Spanned text = (Spanned) textView.getText();
            String url;
            if (span instanceof URLSpan) {
                url = ((URLSpan) span).getURL();
            } else {
                final int spanStart = text.getSpanStart(span);
                final int spanEnd = text.getSpanEnd(span);
                url = text.subSequence(spanStart, spanEnd).toString();
            }
            return new ClickTarget(span, url);
        }
    }
}
