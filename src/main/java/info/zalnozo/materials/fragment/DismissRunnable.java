/*
 * When run, takes the LoginDialogFragment2 reached through the given click listener back out of
 * verify mode.
 */
package info.zalnozo.materials.fragment;

class DismissRunnable implements Runnable {
    final OtpButtonClickListener clickListener;

    DismissRunnable(OtpButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run()
    {
        this.clickListener.dialog.setVerifyMode(false);
    }
}
