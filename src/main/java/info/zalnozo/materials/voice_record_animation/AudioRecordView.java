package info.zalnozo.materials.voice_record_animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalnozo.materials.R;

/**
 * The chat input bar: attachment and camera buttons around the message box, and one round button
 * that is "send" while the box holds text and a microphone while it is empty. Holding the
 * microphone records: sliding left cancels, sliding up locks the recording so the finger can be
 * lifted (the stop button then ends it), and lifting the finger otherwise ends it. The screen's
 * RecordCallback does the recording itself; the send, attachment and camera clicks are the
 * screen's too.
 */
public class AudioRecordView extends FrameLayout {

    /**
     * FriendsChatRecordListener names the four calls onRecordingStarted, onRecordingLocked,
     * onRecordingCanceled and onRecordingCompleted; GroupChatRecordListener names them
     * onRecordStart, onRecordRestart, onRecordCancel and onRecordFinish. The view calls the first
     * names, which pass on to the second ones unless overridden.
     */
    public interface RecordCallback {
        /** The microphone was pressed: recording should start. */
        default void onRecordingStarted() {
            onRecordStart();
        }

        /** The finger slid up: the recording goes on without it. */
        default void onRecordingLocked() {
            onRecordRestart();
        }

        /** The finger slid left: the recording is dropped. */
        default void onRecordingCanceled() {
            onRecordCancel();
        }

        /** The finger was lifted, or stop pressed while locked: the recording is to be sent. */
        default void onRecordingCompleted() {
            onRecordFinish();
        }

        default void onRecordStart() {
        }

        default void onRecordRestart() {
        }

        default void onRecordCancel() {
        }

        default void onRecordFinish() {
        }
    }

    static final int STATE_IDLE = 0;
    static final int STATE_RECORDING = 1;
    static final int STATE_LOCKED = 2;

    private EditText messageView;
    private ImageView attachmentView;
    private ImageView cameraView;
    private ImageView sendView;
    private ImageView audioView;
    private ImageView stopView;
    private ImageView lockView;
    private View messageLayout;
    private View recordingLayout;
    private TextView timeView;
    private TextView slideView;

    private RecordCallback recordingListener;
    int state = STATE_IDLE;
    long recordingStartTime;
    private final Runnable timerRunnable = new RecordTimerRunnable(this);

    public AudioRecordView(Context context) {
        super(context);
        init();
    }

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.audio_record_view, this, true);
        messageLayout = findViewById(R.id.layoutMessage);
        recordingLayout = findViewById(R.id.layoutRecording);
        messageView = (EditText) findViewById(R.id.editTextMessage);
        attachmentView = (ImageView) findViewById(R.id.imageViewAttachment);
        cameraView = (ImageView) findViewById(R.id.imageViewCamera);
        sendView = (ImageView) findViewById(R.id.imageViewSend);
        audioView = (ImageView) findViewById(R.id.imageViewAudio);
        stopView = (ImageView) findViewById(R.id.imageViewStop);
        lockView = (ImageView) findViewById(R.id.imageViewLock);
        timeView = (TextView) findViewById(R.id.textViewTime);
        slideView = (TextView) findViewById(R.id.textViewSlide);

        messageView.addTextChangedListener(new MessageTextWatcher(this));
        audioView.setOnTouchListener(new RecordTouchListener(this, getResources().getDisplayMetrics().density));
        stopView.setOnClickListener(new StopRecordClickListener(this));
        showSendButton(false);
    }

    public void setRecordingListener(RecordCallback recordingListener) {
        this.recordingListener = recordingListener;
    }

    public EditText getMessageView() {
        return messageView;
    }

    public View getAttachmentView() {
        return attachmentView;
    }

    public View getSendView() {
        return sendView;
    }

    public View getCameraView() {
        return cameraView;
    }

    /**
     * Send while the message box holds text, the microphone otherwise.
     */
    void showSendButton(boolean hasText) {
        sendView.setVisibility(hasText ? VISIBLE : GONE);
        audioView.setVisibility(hasText ? GONE : VISIBLE);
    }

    void startRecording() {
        state = STATE_RECORDING;
        recordingStartTime = System.currentTimeMillis();
        messageLayout.setVisibility(INVISIBLE);
        recordingLayout.setVisibility(VISIBLE);
        slideView.setVisibility(VISIBLE);
        lockView.setVisibility(VISIBLE);
        stopView.setVisibility(GONE);
        updateTime();
        if (recordingListener != null) {
            recordingListener.onRecordingStarted();
        }
    }

    void lockRecording() {
        state = STATE_LOCKED;
        slideView.setVisibility(INVISIBLE);
        lockView.setVisibility(GONE);
        audioView.setVisibility(GONE);
        stopView.setVisibility(VISIBLE);
        if (recordingListener != null) {
            recordingListener.onRecordingLocked();
        }
    }

    void cancelRecording() {
        reset();
        if (recordingListener != null) {
            recordingListener.onRecordingCanceled();
        }
    }

    void completeRecording() {
        reset();
        if (recordingListener != null) {
            recordingListener.onRecordingCompleted();
        }
    }

    private void reset() {
        state = STATE_IDLE;
        removeCallbacks(timerRunnable);
        recordingLayout.setVisibility(GONE);
        lockView.setVisibility(GONE);
        stopView.setVisibility(GONE);
        messageLayout.setVisibility(VISIBLE);
        showSendButton(messageView.getText().length() > 0);
    }

    /**
     * Shows the time since the recording started as m:ss, again every second while recording.
     */
    void updateTime() {
        if (state == STATE_IDLE) {
            return;
        }
        long seconds = (System.currentTimeMillis() - recordingStartTime) / 1000;
        timeView.setText(String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60));
        removeCallbacks(timerRunnable);
        postDelayed(timerRunnable, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(timerRunnable);
        super.onDetachedFromWindow();
    }
}
