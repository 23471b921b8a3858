package info.zalnozo.materials.voice_record_animation;

/**
 * Moves the recording time on once a second.
 */
class RecordTimerRunnable implements Runnable {
    final AudioRecordView view;

    RecordTimerRunnable(AudioRecordView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.updateTime();
    }
}
