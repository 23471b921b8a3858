/*
 * Runs a full-screen dialog for entering an OTP, where step records whether the verify form is
 * shown. The verify button validates the OTP field and starts VerifyService with the trimmed code.
 * The OTP image button, and back while in VERIFY, return the dialog to BASE, hiding the form and
 * the keyboard. onCreate creates the session and registers a "dismissLogin" receiver, which
 * onDestroy unregisters; both calls use getActivity().
 */
package info.zalnozo.materials.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.VerifyService;

import java.util.ArrayList;

public class LoginDialogFragment2 extends android.support.v4.app.DialogFragment {

    /**
     * Starts at BASE and is changed only by setVerifyMode. BackKeyListener reads it to decide
     * whether back is consumed.
     */
    LoginStep step = LoginStep.BASE;

    private LinearLayout verifyForm;
    private TextInputLayout otpWrapper;

    /**
     * Registered for "dismissLogin" in onCreate. It cancels the progress dialog and then calls dismiss().
     */
    private BroadcastReceiver dismissReceiver = new ProgressDismissReceiver(this);

    /**
     * Created from the host activity in onCreate.
     */
    AppPreferences session;

    /**
     * ProgressDismissReceiver cancels this only when it is non-null, before dismissing.
     */
    ProgressDialog progressDialog;
    ArrayList<String> pendingItems = new ArrayList();

    /**
     * Trims the code first. A non-empty code goes to VerifyService as the "otp" extra; an empty
     * one shows a toast. validateField does not trim, so an input of "   " passes it and is caught
     * here.
     */
    private void sendOtp(EditText otpField) {
        String s = otpField.getText().toString().trim();
        if (!s.isEmpty()) {
            Log.e("LoginDialogFragment", "Intent Gone");
            Intent intent = new Intent(getActivity(), VerifyService.class);
            intent.putExtra("otp", s);
            getActivity().startService(intent);
            return;
        }
        Toast.makeText(getActivity().getApplicationContext(), "Please enter the OTP", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns false, with no error shown, when the layout or its EditText is missing. Otherwise
     * empty text sets "Required Field" and returns false, and any other text, including spaces
     * only, clears the error and returns true.
     */
    private boolean validateField(TextInputLayout textField) {
        if (textField == null) {
            return false;
        }
        EditText editText = textField.getEditText();
        if (editText == null) {
            return false;
        }
        boolean valid = true;
        if (editText.getText().toString().equalsIgnoreCase("")) {
            valid = false;

        }
        if (valid) {
            textField.setErrorEnabled(false);
        }
        else {
            textField.setErrorEnabled(true);
            textField.setError("Required Field");
        }
        return valid;
    }

    /**
     * The verify button leads through VerifyClickListener to submitOtp.
     */
    private void bindVerifyButton(View view) {
        ((Button)view.findViewById(R.id.login_phone_verify)).setOnClickListener(new VerifyClickListener(this));
    }

    /**
     * submitOtp reads this field. If it is null, validateField returns false and nothing is sent.
     */
    private void findOtpWrapper(View view) {
        this.otpWrapper = ((TextInputLayout)view.findViewById(R.id.login_otp_wrapper));
    }

    /**
     * OtpButtonClickListener leaves verify mode 200 ms after the click.
     */
    private void bindOtpButton(View view) {
        ((ImageButton)view.findViewById(R.id.login_otp_button)).setOnClickListener(new OtpButtonClickListener(this));
    }

    /**
     * Needs onCreateView to have run, because it uses verifyForm. Leaving verify mode uses
     * INVISIBLE, so the form keeps its layout space, and also hides the keyboard.
     */
    void setVerifyMode(boolean verify) {

        if (verify) {
            step = LoginStep.VERIFY;
            verifyForm.setVisibility(View.VISIBLE);
        } else {
            step = LoginStep.BASE;
            verifyForm.setVisibility(View.INVISIBLE);
            hideKeyboard();

        }
    }

    public static LoginDialogFragment2 newInstance()
    {
        return new LoginDialogFragment2();
    }

    /**
     * Does nothing when detached or viewless. "input_method" is Context.INPUT_METHOD_SERVICE, and
     * the root view's window token identifies the window.
     */
    private void hideKeyboard() {
        if (null != this.getActivity() && null != this.getView()) {
            ((InputMethodManager) this.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
        }
    }

    final void submitOtp()
    {
        // The keyboard is hidden before validation, so it closes even when the field turns out
        // empty.
        hideKeyboard();
        if (validateField(otpWrapper)) {
            sendOtp(this.otpWrapper.getEditText());
        }
    }

    enum LoginStep
    {
        BASE,
        REGISTRATION,
        NAME,
        PHONE,
        VERIFY,
        FORGOTTEN_PASSWORD
    }


    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null)
        {
            Window window = dialog.getWindow();
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the window. The
            // back-key listener is set on the dialog returned by getDialog() each time this runs.
            window.setLayout(-1, -1);
            window.setWindowAnimations(R.style.dialogFragmentAnimation);
            dialog.setOnKeyListener(new BackKeyListener(this));
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_settings_otp, container, false);
        this.verifyForm = ((LinearLayout)view.findViewById(R.id.login_verify_form));
        /* Binding Listeners Here */
        bindOtpButton(view);
        findOtpWrapper(view);
        bindVerifyButton(view);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, used with the dialogFullscreen theme.
        setStyle(1, R.style.dialogFullscreen);
        session = new AppPreferences(this.getActivity());
        // Registered from onCreate to onDestroy rather than in onResume, so "dismissLogin" closes
        // the dialog even while it is stopped.
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.dismissReceiver, new IntentFilter("dismissLogin"));
    }

    @Override
    public void onDestroy()
    {
        LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(this.dismissReceiver);
        super.onDestroy();
    }

}
