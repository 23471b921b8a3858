package info.zalnozo.materials.voice_record_animation;

import android.view.MotionEvent;
import android.view.View;

/**
 * The microphone's gestures: press starts, a slide of 120 dp left cancels, a slide of 80 dp up
 * locks, and lifting the finger (unless locked or cancelled) completes.
 */
class RecordTouchListener implements View.OnTouchListener {
    final AudioRecordView view;
    final float cancelDistance;
    final float lockDistance;
    float firstX;
    float firstY;

    RecordTouchListener(AudioRecordView view, float density) {
        this.view = view;
        this.cancelDistance = 120 * density;
        this.lockDistance = 80 * density;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                firstX = event.getRawX();
                firstY = event.getRawY();
                view.startRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                if (view.state == AudioRecordView.STATE_RECORDING) {
                    // Left beats up when both distances are passed in one move.
                    if (firstX - event.getRawX() > cancelDistance) {
                        view.cancelRecording();
                    } else if (firstY - event.getRawY() > lockDistance) {
                        view.lockRecording();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (view.state == AudioRecordView.STATE_RECORDING) {
                    view.completeRecording();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (view.state == AudioRecordView.STATE_RECORDING) {
                    view.cancelRecording();
                }
                break;
        }
        return true;
    }
}
