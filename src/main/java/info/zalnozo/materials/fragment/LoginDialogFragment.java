/*
 * Full-screen login dialog that steps the user through stacked forms for name, phone, SMS code,
 * friend lookup and profile. Each setXVisible method shows or hides one form and updates the step
 * field. Confirm handlers validate the input, then either send a Volley POST to the server address
 * from AppPreferences or start VerifyService with the code. Showing the phone form builds a
 * GoogleApiClient for the phone-number hint picker, and confirming a phone starts the SMS
 * Retriever with a receiver whose onSmsReceived extracts the code and submits it. Receivers
 * registered in onCreate or startSmsRetriever are released in onDestroy.
 */
package info.zalnozo.materials.fragment;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TextInputLayout;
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.rilixtech.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;
import info.zalnozo.materials.utils.PermissionHelper;
import info.zalnozo.materials.utils.SMSBroadcastReceiver;
import info.zalnozo.materials.utils.VerifyService;

import java.util.ArrayList;

public class LoginDialogFragment extends android.support.v4.app.DialogFragment implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
        com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener, SMSBroadcastReceiver.SmsListener, PermissionHelper.PermissionCallback {
   /**
    * Set in bindButtons. setButtonDisabled changes its text colour, enabled state and focusable
    * state.
    */
   Button phoneConfirmButton;
   /**
    * Built lazily by requestPhoneHint or startSmsRetriever, whichever runs first, then reused.
    * getHintPickerIntent needs it.
    */
   private com.google.android.gms.common.api.GoogleApiClient apiClient;
   private LinearLayout friendsForm;
   private LinearLayout nameForm;
   private LinearLayout phoneForm;
   private LinearLayout verifyForm;
   private LinearLayout profileForm;
   private TextInputLayout friendsWrapper;
   private TextInputLayout nameWrapper;
   TextInputLayout phoneWrapper;
   TextInputLayout otpWrapper;
   AppPreferences session;
   CircleImageView profilePic;
   TextView profileName;
   TextView viewsCount;
   TextView likesCount;
   TextView plugsCount;
   Toast toast;
   CountryCodePicker ccp;
   /**
    * Each setXVisible method assigns this. Hiding any form resets it to BASE, so callers that
    * switch forms must hide first and show second, as onNameConfirm does.
    */
   LoginStep step = LoginStep.BASE;
   /**
    * Full number returned by the hint picker, including the "+code" prefix. localPhone holds the
    * same number with the selected country prefix cut off.
    */
   String phoneNumber = "";
   String localPhone = "";
   /**
    * Makes sure loadSharedParent runs only the first time the friends form is shown, not on every
    * later show.
    */
   private boolean friendsLoaded = false;
   Boolean phoneEnabled = false;
   String pendingCode = "";
   /**
    * Registered with LocalBroadcastManager for "dismissLogin" in onCreate. otpReceiver is
    * registered for "otp" there as well.
    */
   private BroadcastReceiver dismissReceiver = new LoggedInReceiver(this);
   private BroadcastReceiver otpReceiver = new OtpBroadcastReceiver(this);
   private final String resolvingKey = "is_resolving";
   private final int requestCode = 2;
   private SMSBroadcastReceiver.SmsListener smsListener = this;
   /**
    * Registered on the Activity rather than through LocalBroadcastManager, because SMS_RETRIEVED
    * is a system broadcast. The flag below keeps it from being registered or unregistered twice.
    */
   private final SMSBroadcastReceiver smsReceiver = new SMSBroadcastReceiver();
   private boolean smsReceiverRegistered = false;

   /**
    * A fragment needs a public no-argument constructor so the framework can recreate it.
    * newInstance only calls this constructor.
    */
   public LoginDialogFragment() {
   }

   /**
    * POSTs the trimmed phone text to /request_sms through LoginRequest. LoginResponseListener is
    * given the same trimmed string.
    */
   private void requestSms(EditText phoneNumber) {
      String.format(this.session.getServerIp() + "/request_sms");
      String phone = phoneNumber.getText().toString().trim();
      com.android.volley.Request<String> request = new LoginRequest(this, 1, this.session.getServerIp() + "/request_sms", new LoginResponseListener(this, phone), new LoginErrorListener(this), phone);
      // Initial timeout 0 ms, one retry, backoff multiplier 1.0. Every request this dialog sends
      // uses the same policy.
      request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0F));
      MyApplication.getInstance().addToRequestQueue(request);
   }

   /**
    * Returns false when the layout or its EditText is null. Otherwise it shows "Required Field"
    * and returns false only for exactly empty text. Whitespace counts as filled, because nothing
    * is trimmed here.
    */
   private boolean validateRequired(TextInputLayout layout) {
      boolean valid = true;
      if(layout == null) {
         return false;
      } else {
         EditText editText = layout.getEditText();
         if(editText == null) {
            return false;
         } else {
            boolean filled;
            if(editText.getText().toString().equalsIgnoreCase("")) {
               // valid is still true here, so this turns the error on.
               layout.setErrorEnabled(valid);
               layout.setError("Required Field");
               filled = false;
            } else {
               layout.setErrorEnabled(false);
               filled = valid;
            }

            // Sets valid to false whenever filled is false, so the result is just filled.
            if(filled != valid) {
               valid = false;
            }

            return valid;
         }
      }
   }

   /**
    * Each button gets its own listener object that holds this fragment.
    */
   private void bindButtons(View view) {
      ((Button)view.findViewById(R.id.login_friends_search)).setOnClickListener(new SendClickListener(this));
      ((Button)view.findViewById(R.id.login_friends_confirm)).setOnClickListener(new PostClickListener(this));
      ((Button)view.findViewById(R.id.login_name_confirm)).setOnClickListener(new RefreshClickListener(this));
      // Kept in a field so setButtonDisabled can change it later.
      this.phoneConfirmButton = (Button)view.findViewById(R.id.login_phone_confirm);
      this.phoneConfirmButton.setOnClickListener(new SubmitClickListener(this));
      ((Button)view.findViewById(R.id.login_phone_verify)).setOnClickListener(new ContinueClickListener(this));
   }

   /**
    * Hands a trimmed, non-empty code to VerifyService as the "otp" extra. This dialog sends no
    * request for the code itself.
    */
   private void submitOtp(EditText editText) {
      String otp = editText.getText().toString().trim();
      if(!otp.isEmpty()) {
         Log.e("LoginDialogFragment", "Intent Gone");
         Intent notifIntent = new Intent(this.getActivity(), VerifyService.class);
         notifIntent.putExtra("otp", otp);
         this.getActivity().startService(notifIntent);
      } else {
         this.showToast("Please enter the OTP");
      }
   }

   /**
    * The confirm handlers and onActivityResult read these wrappers later, so they must be bound in
    * onCreateView before any input arrives.
    */
   private void bindFields(View view) {
      this.friendsWrapper = (TextInputLayout)view.findViewById(R.id.login_friends_wrapper);
      this.nameWrapper = (TextInputLayout)view.findViewById(R.id.login_name_wrapper);
      this.phoneWrapper = (TextInputLayout)view.findViewById(R.id.login_phone_wrapper);
      this.otpWrapper = (TextInputLayout)view.findViewById(R.id.login_otp_wrapper);
      this.phoneWrapper.getEditText().setOnClickListener(new LoginDismissClickListener(this));
   }

   /**
    * Picks the first form. If waiting for an SMS it shows the verify form, else if not verified
    * the name form, else the friend step when not yet plugged.
    */
   private void setupCloseButtons(View view) {
      AppPreferences pref = new AppPreferences(this.getActivity());
      // The checks are independent. A user who is waiting for an SMS and is also verified but not
      // plugged sees the verify form and then the friends form, and step ends as FRIENDS.
      if(pref.isWaitingForSms()) {
         this.setVerifyVisible(true);
      } else if(!pref.isVerified()) {
         this.setNameVisible(true);
      }
      // A verified user not yet plugged to a friend (the drawer's Network item) gets the friend step.
      if(pref.isVerified() && !pref.isPlugged()) this.setFriendsVisible(true);

      ((ImageButton)view.findViewById(R.id.login_name_close_button)).setOnClickListener(new LoginDelayedClickListener(this));
      ((ImageButton)view.findViewById(R.id.login_friend_phone_close_button)).setOnClickListener(new DelayedClickListener(this));
      ((ImageButton)view.findViewById(R.id.login_profile_close_button)).setOnClickListener(new DelayedClickListener2(this));
      ((ImageButton)view.findViewById(R.id.login_phone_close_button)).setOnClickListener(new DelayedHideClickListener(this));
      ((ImageButton)view.findViewById(R.id.login_otp_button)).setOnClickListener(new DelayedRefreshClickListener(this));
   }

   /**
    * Rejects a number that exactly equals the stored own phone. Any other number goes to the
    * profile lookup endpoint, and UserProfileListener handles the reply.
    */
   void checkUserProfile(String number) {
      if(number.equals(this.session.getPhone())) {
         this.showToast("Cannot user your own number");
      } else {
         String url = this.session.getServerIp() + "/get_user_profile_using_phone_and_username";
         com.android.volley.Request<String> request = new PhoneCheckRequest(this, 1, url, new UserProfileListener(this), new PhoneErrorListener(this), number);
         request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0F));
         MyApplication.getInstance().addToRequestQueue(request);
      }
   }

   // the code is the six characters that follow ": " in the message
   private String extractOtp(String otp) {
      int colonIndex = otp.indexOf(":");
      int start = colonIndex + 2;
      Object code;
      if(colonIndex != -1) {
         // For "Code: 123456" the colon is at 4 and start is 6, so substring(6, 12) gives
         // "123456". With fewer than six characters after ": ", substring throws
         // StringIndexOutOfBoundsException. With no colon the method returns null.
         code = otp.substring(start, start + 6);
      } else {
         code = null;
      }

      return (String)code;
   }

   void setFriendsVisible(boolean visible) {
      if(visible) {
         this.step = LoginStep.FRIENDS;
         // 0 is View.VISIBLE and 4 is View.INVISIBLE. An invisible form still takes up its layout
         // space.
         this.friendsForm.setVisibility(0);
         if(!this.friendsLoaded) {
            this.loadSharedParent();
            this.friendsLoaded = true;
         }
      } else {
         this.step = LoginStep.BASE;
         this.friendsForm.setVisibility(4);
         this.hideKeyboard();
      }
   }

   void setNameVisible(boolean visible) {
      if(visible) {
         this.step = LoginStep.NAME;
         this.nameForm.setVisibility(0);
      } else {
         this.step = LoginStep.BASE;
         this.nameForm.setVisibility(4);
         this.hideKeyboard();
      }
   }

   public static LoginDialogFragment newInstance() {
      return new LoginDialogFragment();
   }

   void setPhoneVisible(boolean visible) {
      if(visible) {
         this.step = LoginStep.PHONE;
         this.phoneForm.setVisibility(0);
         // Showing the phone form opens the phone-number hint picker straight away.
         this.requestPhoneHint();
      } else {
         this.step = LoginStep.BASE;
         this.phoneForm.setVisibility(4);
         this.hideKeyboard();
      }
   }

   private void loadSharedParent() {
      MyApplication.getInstance().getRequestQueue().getCache().get(this.session.getServerIp() + "/get_shared_app_parent");
      // ParentPhoneResponseListener handles the reply and SmsErrorListener handles failures. This
      // request is sent at most once per fragment instance, because of friendsLoaded.
      com.android.volley.Request<String> request = new ParentPhoneResponseListenerRequest(this, 1, this.session.getServerIp() + "/get_shared_app_parent", new ParentPhoneResponseListener(this), new SmsErrorListener(this));
      request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0F));
      MyApplication.getInstance().addToRequestQueue(request);
   }

   void setProfileVisible(boolean visible) {
      if(visible) {
         this.step = LoginStep.FRIENDS;
         this.profileForm.setVisibility(View.VISIBLE);
      } else {
         this.step = LoginStep.BASE;
         this.profileForm.setVisibility(View.INVISIBLE);
         this.hideKeyboard();
      }
   }

   /**
    * Both getActivity() and getView() are read again inside the guard, so the window token comes
    * from this dialog's own view.
    */
   private void hideKeyboard() {
      // Does nothing unless both getActivity() and getView() return non-null.
      if(this.getActivity() != null && this.getView() != null) {
         InputMethodManager mgr = (InputMethodManager)this.getActivity().getSystemService("input_method");
         mgr.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
      }

   }

   final void setVerifyVisible(boolean visible) {
      if(visible) {
         this.step = LoginStep.VERIFY;
         this.verifyForm.setVisibility(View.VISIBLE);
      } else {
         this.step = LoginStep.BASE;
         this.verifyForm.setVisibility(View.INVISIBLE);
         this.hideKeyboard();
      }
   }

   /**
    * Does no field validation itself. FriendRequest builds the body for /set_friend_user_id.
    */
   final void onFriendsConfirm() {
      this.hideKeyboard();
      this.setFriendUserId();
   }

   final void onNameConfirm() {
      this.hideKeyboard();
      // The trimmed name needs more than five characters: "John D" (6) passes and "Anna" (4)
      // fails. validateRequired runs first, so an empty field also shows the "Required Field"
      // error.
      if(!this.validateRequired(this.nameWrapper) || this.nameWrapper.getEditText().getText().toString().trim().length() <= 5) {
         this.showToast("Please enter Full Name");
      } else {
         // The forms switch before the name is saved, and setPhoneVisible has already launched the
         // hint picker by the time setName runs.
         this.setNameVisible(false);
         this.setPhoneVisible(true);
         this.session.setName(this.nameWrapper.getEditText().getText().toString().trim());
      }

   }

   final void onPhoneConfirm() {
      this.hideKeyboard();
      if(this.validateRequired(this.phoneWrapper)) {
         // The retriever and its receiver start before /request_sms is sent, so the reply SMS can
         // only arrive while they are already listening.
         this.startSmsRetriever();
         this.requestSms(this.phoneWrapper.getEditText());
      }

   }

   final void onFriendsSearch() {
      this.hideKeyboard();
      if(this.validateRequired(this.friendsWrapper)) {
         this.checkUserProfile(this.friendsWrapper.getEditText().getText().toString().trim());
         // The friend's phone is stored right away, before the lookup reply and whether or not the
         // lookup runs or succeeds.
         this.session.setFriendsPhone(this.friendsWrapper.getEditText().getText().toString().trim());
      }

   }

   final void onOtpConfirm() {
      this.hideKeyboard();
      // Whitespace-only input passes this check, but submitOtp trims it and then shows "Please
      // enter the OTP".
      if(this.validateRequired(this.otpWrapper)) {
         this.submitOtp(this.otpWrapper.getEditText());
      }

   }

   /**
    * Builds the Credentials client if needed, starts an SMS Retriever session, then launches the
    * hint picker. The chosen number returns through onActivityResult with request code 599.
    */
   private void requestPhoneHint() {
      try {
         if(this.apiClient == null) {
            com.google.android.gms.common.api.GoogleApiClient.Builder clientBuilder = new com.google.android.gms.common.api.GoogleApiClient.Builder(this.getActivity());
            clientBuilder.addConnectionCallbacks((com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks)this);
            clientBuilder.addOnConnectionFailedListener(this);
            clientBuilder.addApi(com.google.android.gms.auth.api.Auth.CREDENTIALS_API);
            this.apiClient = clientBuilder.build();
         }
      } catch (Exception ignored) {
      }

      // Uses getContext() and reports through OtpWaitingListener or
      // SmsRetrieverStartFailureListener. startSmsRetriever uses getActivity() and different
      // listeners.
      com.google.android.gms.tasks.Task<Void> task = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this.getContext()).startSmsRetriever();
      task.addOnSuccessListener(new OtpWaitingListener(this));
      task.addOnFailureListener(new SmsRetrieverStartFailureListener(this));
      HintRequest.Builder builder = new HintRequest.Builder();
      CredentialPickerConfig.Builder pickerConfigBuilder = new CredentialPickerConfig.Builder();
      // Cancelling the picker returns a result other than -1, which lands in the else branch of
      // onActivityResult.
      pickerConfigBuilder.setShowCancelButton(true);
      builder.setHintPickerConfig(pickerConfigBuilder.build());
      // Asks the picker to offer phone numbers rather than email accounts.
      builder.setPhoneNumberIdentifierSupported(true);
      HintRequest hintRequest = builder.build();

      // Any exception while getting or launching the picker is only printed, and the user can
      // still type the number by hand.
      try {
         PendingIntent intent = com.google.android.gms.auth.api.Auth.CredentialsApi.getHintPickerIntent(apiClient, hintRequest);
         Log.e("onSuccess", String.valueOf(intent));
         // 599 must match the request code checked in the result handler onActivityResult(int, int, Intent).
         startIntentSenderForResult(intent.getIntentSender(), 599, null, 0, 0, 0, null);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   private void setFriendUserId() {
      MyApplication.getInstance().getRequestQueue().getCache().get(this.session.getServerIp() + "/set_friend_user_id");
      // LoginResponseListener2 handles success and ParentErrorListener handles errors.
      com.android.volley.Request<String> request = new FriendRequest(this, 1, this.session.getServerIp() + "/set_friend_user_id", new LoginResponseListener2(this), new ParentErrorListener(this));
      request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0F));
      MyApplication.getInstance().addToRequestQueue(request);
   }

   private final void startSmsRetriever() {
      try {
         if(this.apiClient == null) {
            com.google.android.gms.common.api.GoogleApiClient.Builder clientBuilder = new com.google.android.gms.common.api.GoogleApiClient.Builder(this.getActivity());
            clientBuilder.addConnectionCallbacks((com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks)this);
            clientBuilder.addOnConnectionFailedListener(this);
            clientBuilder.addApi(com.google.android.gms.auth.api.Auth.CREDENTIALS_API);
            this.apiClient = clientBuilder.build();
         }
      } catch (Exception ignored) {
      }

      com.google.android.gms.tasks.Task<Void> task = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this.getActivity()).startSmsRetriever();
      task.addOnSuccessListener(new OtpSentListener(this));
      task.addOnFailureListener(new SmsStartFailureListener(this));
      // The listener is set again on every call. The flag check below means repeated Confirm taps
      // register the receiver only once.
      this.smsReceiver.setListener(this);
      IntentFilter intent = new IntentFilter();
      intent.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
      if(!this.smsReceiverRegistered) {
         // Registered on the Activity, so onSmsReceived and onDestroy must unregister it from the
         // Activity as well.
         this.getActivity().registerReceiver(this.smsReceiver, intent);
         this.smsReceiverRegistered = true;
      }
   }

   /**
    * Undoes the two LocalBroadcastManager registrations from onCreate and, if it is still active,
    * the SMS receiver registration. getActivity() is still available at this point, because
    * onDetach comes later.
    */
   @Override
   public void onDestroy() {
      android.support.v4.content.LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(this.dismissReceiver);
      android.support.v4.content.LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(this.otpReceiver);
      if(this.smsReceiverRegistered) {
         this.getActivity().unregisterReceiver(this.smsReceiver);
         this.smsReceiverRegistered = false;
      }
      super.onDestroy();
   }

   @Override
   public void onDetach() {
      super.onDetach();
   }

   @Override
   public void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      if(dialog != null) {
         Window window = dialog.getWindow();
         // -1 is MATCH_PARENT for both width and height, so the dialog window fills the screen.
         window.setLayout(-1, -1);
         window.setWindowAnimations(R.style.dialogFragmentAnimation);
         dialog.setOnKeyListener(new LoginKeyListener(this));
      }

   }

   @Override
   public void onStop() {
      super.onStop();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
      View view = inflater.inflate(R.layout.dialog_login, container, false);
      this.friendsForm = (LinearLayout)view.findViewById(R.id.login_friends_form);
      this.nameForm = (LinearLayout)view.findViewById(R.id.login_name_form);
      this.phoneForm = (LinearLayout)view.findViewById(R.id.login_phone_form);
      this.verifyForm = (LinearLayout)view.findViewById(R.id.login_verify_form);
      this.profileForm = (LinearLayout)view.findViewById(R.id.login_profile_form);
      this.profileName = (TextView)view.findViewById(R.id.login_profile_name);
      this.profilePic = (CircleImageView)view.findViewById(R.id.login_profile_pic);
      this.viewsCount = (TextView)view.findViewById(R.id.views_count);
      this.likesCount = (TextView)view.findViewById(R.id.likes_count);
      this.plugsCount = (TextView)view.findViewById(R.id.plugs_count);
      // Must run after the five form fields above are set, because it may call setVerifyVisible,
      // setNameVisible or setFriendsVisible, which change their visibility.
      this.setupCloseButtons(view);
      this.bindFields(view);
      this.bindButtons(view);
      this.ccp = (CountryCodePicker)view.findViewById(R.id.ccp);
      this.ccp.setOnCountryChangeListener(new CountryCodeSelectListener(this));
      Button skip = (Button)view.findViewById(R.id.skip_button);
      skip.setOnClickListener(new LoginPublicActivityClickListener(this));
      return view;
   }

   @Override
   public void onActivityResult(int request, int result, Intent data) {
      super.onActivityResult(request, result, data);
      if(request == 599) {
         // -1 is Activity.RESULT_OK.
         if(result == -1) {
            Credential credential = (Credential)data.getParcelableExtra("com.google.android.gms.credentials.Credential");
            if(credential != null) {
               this.phoneNumber = credential.getId();

               try {
                  int phoneCode = String.valueOf(this.ccp.getSelectedCountryCodeAsInt()).trim().length();
                  String c = String.valueOf(this.ccp.getSelectedCountryCodeWithPlus()).trim();
                  int ccplength = c.length();
                  // Removes as many leading characters as the selected "+code" has. With +91
                  // selected, "+919876543210" becomes "9876543210". A number shorter than the
                  // prefix throws, the catch below swallows it, and the field and button stay
                  // unchanged.
                  this.localPhone = this.phoneNumber.substring(ccplength);
                  this.phoneWrapper.getEditText().setText(this.localPhone);
                  Log.e("LoginDialog", "Selected Phone Number: " + this.phoneNumber);
                  // Enables the phone confirm button only when a picked number was filled in.
                  setButtonDisabled(false);
               } catch (Exception ignored) {
               }

               Log.e("RESULT_OK", String.valueOf(this.ccp.getSelectedCountryCodeAsInt()));
            }
         } else if(data != null) {
            Parcelable extra = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
            Log.e("RESULT_NOT_OK", data.toString());
            Credential credential = (Credential)extra;
         }
      }

   }

   @Override
   public void onPermissionsPartiallyGranted(int requestCode, ArrayList<String> grantedPermissions) {
   }

   @Override
   public void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
   }

   @Override
   public void onError(String message) {
   }

   @Override
   public void onConnectionSuspended(int cause) {
   }

   // true disables the phone confirm button, false enables it
   public void setButtonDisabled(Boolean disabled) {
      try {
         // A null Boolean fails while unboxing here. That exception, and one from getResources()
         // on a detached fragment, are both swallowed by the catch.
         if(disabled) {
            this.phoneConfirmButton.setTextColor(this.getResources().getColor(R.color.colorWhiteLight));
            // Always false on this branch.
            this.phoneConfirmButton.setEnabled(disabled == false);
         } else {
            this.phoneConfirmButton.setTextColor(this.getResources().getColor(R.color.white));
            this.phoneConfirmButton.setEnabled(true);
         }

         this.phoneConfirmButton.setFocusable(disabled == false);
      } catch (Exception ignored) {
      }

   }

   @Override
   public void onSmsReceived(String message) {
      // Unregisters before handling the message, so each registration delivers at most one code.
      // The next phone confirm registers the receiver again.
      if(this.smsReceiverRegistered) {
         this.getActivity().unregisterReceiver(this.smsReceiver);
         this.smsReceiverRegistered = false;
      }

      // Returns null when the message has no colon. setText(null) then shows an empty field, and
      // VerifyService receives a null "otp" extra.
      String otp = this.extractOtp(message);
      Log.e("LoginDialogFragmnet", "OTP received: " + otp);
      this.otpWrapper.getEditText().setText(otp);
      // Submits the code automatically, the same way submitOtp does, without waiting for a tap on
      // the verify button.
      Intent intent = new Intent(this.getActivity(), VerifyService.class);
      intent.putExtra("otp", otp);
      this.getActivity().startService(intent);
      Log.e("OTP Received in API", message);
   }

   @Override
   public void onConnected(Bundle bundle) {
   }

   @Override
   public void onCreate(Bundle savedState) {
      super.onCreate(savedState);
      // 1 is DialogFragment.STYLE_NO_TITLE.
      this.setStyle(1, R.style.dialogFullscreen);
      // session is created before onCreateView, so setupCloseButtons can reach loadSharedParent,
      // which reads the server address from it.
      this.session = new AppPreferences(this.getContext());
      // Both registrations here are paired with the unregistrations in onDestroy.
      android.support.v4.content.LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.dismissReceiver, new IntentFilter("dismissLogin"));
      android.support.v4.content.LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.otpReceiver, new IntentFilter("otp"));
   }

   @Override
   public void onPermissionGranted(int requestCode) {
   }

   public void showToast(String toastText) {
      // Replaces the stored toast on each call without cancelling the previous one. Needs an
      // attached Activity, because getActivity() is dereferenced below.
      this.toast = Toast.makeText(this.getActivity(), toastText, Toast.LENGTH_LONG);
      LayoutInflater inflater = this.getLayoutInflater();
      View root = this.getActivity().findViewById(R.id.rootlayout);
      View toastLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup)root);
      TextView text = (TextView)toastLayout.findViewById(R.id.toastText);
      text.setText(toastText);
      this.toast.setView(toastLayout);
      this.toast.show();
   }

   @Override
   public void onTimeout() {
   }

   @Override
   public void onPermissionDenied(int requestCode) {
   }

   @Override
   public void onPermissionNeverAskAgain(int requestCode) {
   }

   /**
    * Values of the step field. The setXVisible methods assign BASE, NAME, PHONE, VERIFY or
    * FRIENDS.
    */
   enum LoginStep {
      BASE,
      REGISTRATION,
      NAME,
      PHONE,
      VERIFY,
      FORGOTTEN_PASSWORD,
      FRIENDS,
      PROFILE
   }
}
