package info.zalnozo.materials.voice_record_animation;

import android.view.View;

/**
 * The stop button of a locked recording: ends it so it is sent.
 */
class StopRecordClickListener implements View.OnClickListener {
    final AudioRecordView view;

    StopRecordClickListener(AudioRecordView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.state == AudioRecordView.STATE_LOCKED) {
            view.completeRecording();
        }
    }
}
