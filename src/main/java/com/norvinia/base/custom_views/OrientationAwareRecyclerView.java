/*
 * Lets this RecyclerView take over a touch gesture only when the drag runs along an axis its
 * layout manager can scroll, and otherwise leaves the gesture to its children. A scroll listener
 * keeps isScrolling in step with the scroll state. ACTION_DOWN records the start point, and
 * ACTION_MOVE measures against it to choose the axis. A touch-down that lands during a running
 * scroll is passed to the base class as an ACTION_UP copy.
 */
package com.norvinia.base.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class OrientationAwareRecyclerView extends RecyclerView {

    public float lastTouchX = 0;
    public float lastTouchY = 0;
    /**
     * True whenever the scroll state is anything but idle, so while dragging or settling.
     */
    public boolean isScrolling = false;

    public OrientationAwareRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public OrientationAwareRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrientationAwareRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Set from every state change, so the flag matches the most recent state the
                // listener received.
                isScrolling = newState != SCROLL_STATE_IDLE;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        LayoutManager layoutManager = getLayoutManager();
        // Without a layout manager there is no axis to test, so the base behaviour applies
        // unchanged.
        if (layoutManager == null) {
            return super.onInterceptTouchEvent(event);
        }
        boolean shouldChildHandleEvent = true;
        switch (event.getActionMasked()) {
            // intentionally no default case as we want to return value for unhandled cases as well
            case MotionEvent.ACTION_DOWN:
                // Kept until the next ACTION_DOWN, so each later move is measured from the
                // touch-down point, not from the previous move.
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                if (isScrolling) {
                    // The copy is relabelled ACTION_UP, so the original event stays unchanged for
                    // the rest of dispatch.
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    cancelEvent.setAction(MotionEvent.ACTION_UP);
                    return super.onInterceptTouchEvent(cancelEvent);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dX = event.getX();
                float dY = event.getY();
                // Example: a move from (0,0) to (10,30) gives diffX 10 and diffY 30, so the
                // vertical axis is tested. With a horizontal-only layout manager the method
                // returns false. Equal distances test the horizontal axis.
                float diffX = Math.abs(dX - lastTouchX);
                float diffY = Math.abs(dY - lastTouchY);
                // touch event should only be handled by this RecyclerView if scrolling can be performed in its direction.
                shouldChildHandleEvent = diffY > diffX
                        ? layoutManager.canScrollVertically()
                        : layoutManager.canScrollHorizontally();
                break;
        }
        // UP, CANCEL and pointer actions skip both cases, keep true and go to the base class.
        if (shouldChildHandleEvent) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }
}
