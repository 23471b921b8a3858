package info.zalnozo.materials.fragment;

class RefreshRunnable implements Runnable {
    final LoginDialogClickListener listener;

    RefreshRunnable(LoginDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Two calls on the same dialog, true first and then false.
        LoginDialogFragment.access$400(listener.dialog, true);
        LoginDialogFragment.access$200(listener.dialog, false);
    }
}
