package info.zalnozo.materials.view;

/**
 * Turns the send button back to "Send" after its done state.
 */
class SendStateResetRunnable implements Runnable {
    final SendCommentButton button;

    SendStateResetRunnable(SendCommentButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.setCurrentState(SendCommentButton.STATE_SEND);
    }
}
