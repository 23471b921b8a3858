package info.zalnozo.materials.voice_record_animation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Swaps the microphone for the send button as soon as the message box holds text, and back.
 */
class MessageTextWatcher implements TextWatcher {
    final AudioRecordView view;

    MessageTextWatcher(AudioRecordView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // While a recording runs, the bar keeps its recording state.
        if (view.state == AudioRecordView.STATE_IDLE) {
            view.showSendButton(s.length() > 0);
        }
    }
}
