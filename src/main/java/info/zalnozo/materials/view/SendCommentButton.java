package info.zalnozo.materials.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewAnimator;

import info.zalnozo.materials.R;

/**
 * The comment screen's send button. It shows "Send" (state 0); after a comment is sent the screen
 * sets state 1, which shows a done mark and disables the button for 2 s before it turns back to
 * "Send". Taps go to the OnSendClickListener only.
 */
public class SendCommentButton extends ViewAnimator implements View.OnClickListener {

    public static final int STATE_SEND = 0;
    public static final int STATE_DONE = 1;

    private static final long RESET_STATE_DELAY_MILLIS = 2000;

    public interface OnSendClickListener {
        void onSendClickListener(View v);
    }

    private int currentState = STATE_SEND;
    private OnSendClickListener onSendClickListener;
    private final Runnable revertStateRunnable = new SendStateResetRunnable(this);

    public SendCommentButton(Context context) {
        super(context);
        init();
    }

    public SendCommentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_send_comment_button, this, true);
        super.setOnClickListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(revertStateRunnable);
        super.onDetachedFromWindow();
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int state) {
        if (state == currentState) {
            return;
        }
        currentState = state;
        if (state == STATE_DONE) {
            setEnabled(false);
            postDelayed(revertStateRunnable, RESET_STATE_DELAY_MILLIS);
        } else {
            setEnabled(true);
        }
        setInAnimation(getContext(), android.R.anim.fade_in);
        setOutAnimation(getContext(), android.R.anim.fade_out);
        setDisplayedChild(state == STATE_DONE ? 1 : 0);
    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        this.onSendClickListener = onSendClickListener;
    }

    @Override
    public void onClick(View v) {
        if (onSendClickListener != null) {
            onSendClickListener.onSendClickListener(this);
        }
    }

    /**
     * Ignored: the button reports taps through setOnSendClickListener.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
    }
}
