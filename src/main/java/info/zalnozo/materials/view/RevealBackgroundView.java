package info.zalnozo.materials.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * A background that fills itself with a growing circle from a point on screen (the create button
 * of the group, network and nearby feeds), then covers the whole view. Its listener hears each
 * state: 0 not started, 1 filling, 2 finished; the screens show their content only at 2.
 */
public class RevealBackgroundView extends View {

    public static final int STATE_NOT_STARTED = 0;
    public static final int STATE_FILL_STARTED = 1;
    public static final int STATE_FINISHED = 2;

    private static final int FILL_TIME = 400;

    /**
     * NearbyRevealStateListener names the call onStateChange, NetworkRevealListener
     * onStateChanged. The view calls onStateChange, which passes on to onStateChanged unless
     * overridden.
     */
    public interface RevealStateListener {
        default void onStateChange(int state) {
            onStateChanged(state);
        }

        default void onStateChanged(int state) {
        }
    }

    private int state = STATE_NOT_STARTED;
    private final Paint fillPaint = new Paint();
    private int currentRadius;
    private float startX;
    private float startY;
    private RevealStateListener listener;

    public RevealBackgroundView(Context context) {
        super(context);
        init();
    }

    public RevealBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RevealBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
    }

    public void setFillPaintColor(int color) {
        fillPaint.setColor(color);
    }

    public void setOnStateChangeListener(RevealStateListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the fill from a point given in screen coordinates; the circle grows until it covers
     * the view, in 400 ms.
     */
    public void startFromLocation(int[] locationOnScreen) {
        int[] own = new int[2];
        getLocationOnScreen(own);
        startX = locationOnScreen[0] - own[0];
        startY = locationOnScreen[1] - own[1];
        changeState(STATE_FILL_STARTED);
        ValueAnimator animator = ValueAnimator.ofInt(0, getWidth() + getHeight());
        animator.setDuration(FILL_TIME);
        animator.setInterpolator(new AccelerateInterpolator());
        RevealAnimationListener revealListener = new RevealAnimationListener(this);
        animator.addUpdateListener(revealListener);
        animator.addListener(revealListener);
        animator.start();
    }

    /** The same as startFromLocation. */
    public void startReveal(int[] locationOnScreen) {
        startFromLocation(locationOnScreen);
    }

    /**
     * Skips the animation: the view is filled and the listener hears state 2.
     */
    public void setToFinishedFrame() {
        changeState(STATE_FINISHED);
        invalidate();
    }

    void setCurrentRadius(int radius) {
        currentRadius = radius;
        invalidate();
    }

    void changeState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (listener != null) {
            listener.onStateChange(newState);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == STATE_FINISHED) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), fillPaint);
        } else if (state == STATE_FILL_STARTED) {
            canvas.drawCircle(startX, startY, currentRadius, fillPaint);
        }
    }
}
