/*
 * Base activity for search screens that sit inside a navigation drawer. setContentView wraps the
 * subclass layout in a drawer shell, binds views, configures the drawer menu and header from the
 * stored user session, requests the user profile, posts the seen list and asks for runtime
 * permissions. The session loaded in setupNavigation is shared with the separate menu-listener
 * classes, which read userSession when an item is tapped. setupNavigation creates pushReceiver and
 * onResume registers it, so a subclass must call setContentView in onCreate, before the activity
 * resumes; onPause unregisters it again.
 */
package info.zalnozo.materials.help.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.text.style.ReplacementSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;
import info.zalnozo.materials.activity.BaseSearchActivity;
import info.zalnozo.materials.firebase.IntentService;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;
import info.zalnozo.materials.utils.PermissionHelper;

import java.util.ArrayList;

/**
 * Implements PermissionHelper.PermissionCallback so the helper created in setContentView can
 * report permission outcomes back to this activity; each callback here only logs.
 */
public class BaseDrawerSearchHelpActivity extends BaseSearchActivity implements PermissionHelper.PermissionCallback {

    /**
     * Static, so every instance shares it; the drawer menu listeners set it to true just before
     * starting the next screen and finishing this one.
     */
    public static boolean launchedFromDrawer = false;
    DrawerLayout drawerLayout;
    int avatarSize;
    String profilePhoto;
    NavigationView vNavigation;
    CircleImageView menuAvatar;
    TextView profileNameView;
    /**
     * Filled in setContentView and only ever appended to, so a second setContentView call on the
     * same activity would add every permission again.
     */
    ArrayList<String> permissions = new ArrayList<>();
    PermissionHelper permissionHelper;
    boolean initialized = false;
    Toast permissionToast;
    /**
     * Created at the end of setupNavigation, registered for "pushNotification" in onResume and
     * unregistered in onPause.
     */
    private BroadcastReceiver pushReceiver;
    /**
     * Created in setupNavigation; the menu listeners read it on each tap, so it must be set before
     * the drawer can be used.
     */
    public AppPreferences userSession;

    /**
     * Asks IntentService to register this device by passing the extra key=register; it is started
     * through the application context rather than this activity.
     */
    private void registerDevice() {
        Intent intent = new Intent(getApplicationContext(), IntentService.class);
        intent.putExtra("key", "register");
        getApplicationContext().startService(intent);
    }

    private void setupNavigation() {
        userSession = new AppPreferences(getApplicationContext());
        // Registration happens only when Play services is available and the session says the token
        // has not yet been sent, so a device whose token was already sent is not registered again.
        if (checkPlayServices()) {
            if (!userSession.isSentTokenToServer())
                registerDevice();
        }

        // Menu groups follow the account type: buyer shows group 1 only, seller shows group 2
        // only, and both shows both groups; any other type leaves the groups as the menu resource
        // declares them. getType() must not return null here.
        if (userSession.getType().equals("buyer")) {
            vNavigation.getMenu().setGroupVisible(R.id.menu_group_1, true);
            vNavigation.getMenu().setGroupVisible(R.id.menu_group_2, false);
        } else if (userSession.getType().equals("seller")) {
            vNavigation.getMenu().setGroupVisible(R.id.menu_group_1, false);
            vNavigation.getMenu().setGroupVisible(R.id.menu_group_2, true);
        } else if (userSession.getType().equals("both")) {
            vNavigation.getMenu().setGroupVisible(R.id.menu_group_1, true);
            vNavigation.getMenu().setGroupVisible(R.id.menu_group_2, true);
        }

        // Each item gets its own listener holding this activity, and that listener checks
        // userSession at tap time rather than now.
        vNavigation.getMenu().findItem(R.id.menu_sell_products).setOnMenuItemClickListener(new SellProductsMenuListener(this));
        vNavigation.getMenu().findItem(R.id.menu_post_orders).setOnMenuItemClickListener(new AskForQuoteMenuListener(this));
        vNavigation.getMenu().findItem(R.id.menu_my_bids).setOnMenuItemClickListener(new MyQuotesMenuListener(this));

        vNavigation.getMenu().findItem(R.id.menu_buy_products).setOnMenuItemClickListener(new BuyProductsMenuListener(this));
        vNavigation.getMenu().findItem(R.id.menu_my_inquiry).setOnMenuItemClickListener(new InquiryMenuItemListener(this));

        vNavigation.getMenu().findItem(R.id.menu_received_orders).setOnMenuItemClickListener(new ReceivedOrdersMenuItemListener(this));
        vNavigation.getMenu().findItem(R.id.menu_my_orders).setOnMenuItemClickListener(new MyOrdersMenuItemListener(this));

        vNavigation.getMenu().findItem(R.id.menu_manage_materials).setOnMenuItemClickListener(new ManageMaterialsMenuItemListener(this));

        vNavigation.getMenu().findItem(R.id.menu_chats).setOnMenuItemClickListener(new DrawerMessageMenuListener(this));

        vNavigation.getMenu().findItem(R.id.menu_settings).setOnMenuItemClickListener(new DrawerSettingsMenuListener(this));
        vNavigation.getMenu().findItem(R.id.menu_about).setOnMenuItemClickListener(new DrawerAboutMenuListener(this));

        // The avatar and name views are looked up in the NavigationView's first header view, not
        // in the activity layout.
        View vNavHeaderLayout = vNavigation.getHeaderView(0);
        menuAvatar = (CircleImageView) vNavHeaderLayout.findViewById(R.id.ivMenuUserProfilePhoto);
        vNavHeaderLayout.findViewById(R.id.vGlobalMenuHeader).setOnClickListener(new DrawerHeaderClickListener(this));
        profileNameView = (TextView) vNavHeaderLayout.findViewById(R.id.profileName);
        // Unverified users see the "Easy Log In" label and no profile request is sent; verified
        // users see their stored name and a profile fetch is started.
        profileNameView.setText(!userSession.isVerified() ? "Easy Log In" : userSession.getName());
        if (userSession.isVerified())
            fetchUserProfile();
        // The seen list is posted only when it holds at least one entry.
        if (userSession.getSeenList().size() > 0)
            postSeenList();

        // Created last; onResume registers this object, so it must exist by then.
        pushReceiver = new DrawerPushReceiver(this);
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. A user-resolvable problem shows Google's
     * error dialog on this activity with request code 9000; any other problem is logged and shown
     * as a long toast. Both failure paths return false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAvailability = GoogleApiAvailability.getInstance();
        int connectionStatusCode = googleAvailability.isGooglePlayServicesAvailable(getApplicationContext());
        if (connectionStatusCode != ConnectionResult.SUCCESS) {
            if (googleAvailability.isUserResolvableError(connectionStatusCode)) {
                googleAvailability.getErrorDialog(this, connectionStatusCode, 9000).show();
            } else {
                Log.i("Base", "This device is not supported. Google Play Services not installed!");
                Toast.makeText(getApplicationContext().getApplicationContext(), "This device is not supported. Google Play Services not installed!", Toast.LENGTH_LONG)
                        .show();
            }
            return false;
        }
        return true;
    }

    /**
     * Reads the cache entry for the profile URL before queuing the request and hands it to
     * ProfileLoadListener, the error listener. Called from setupNavigation for verified users and
     * again from every onResume, whether or not the user is verified.
     */
    void fetchUserProfile() {
        Cache.Entry cache = MyApplication.getInstance().getRequestQueue().getCache().get(userSession.getServerIp() + "/get_user_profile");

        Request<String> profileRequest = new AuthorizedHelpRequest(this, Request.Method.POST, userSession.getServerIp() + "/get_user_profile",
                new DrawerProfileResponseListener(this),
                new ProfileLoadListener(this, cache));
        // Volley retry settings: initial timeout 0 ms, one retry and a backoff multiplier of 1.0.
        profileRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(profileRequest);
    }

    /**
     * Posts to serverIp + /post_seen_list through SeenListRequest, with the same retry settings as
     * the profile request; failures go only to VolleyErrorLogger.
     */
    private void postSeenList() {
        String requestUrl = userSession.getServerIp() + "/post_seen_list";
        Request<String> request = new SeenListRequest(this, Request.Method.POST, requestUrl,
                new SeenListResponseListener(this),
                new VolleyErrorLogger(this));
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * All four PermissionCallback methods only write a log line; none of them changes any state.
     */
    @Override
    public void onPermissionsPartiallyGranted(int requestCode, ArrayList<String> grantedPermissions) {
        Log.i("PERMISSION PARTIALLY", "GRANTED");
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        Log.i("PERMISSION", "GRANTED");
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        Log.i("PERMISSION", "DENIED");
    }

    @Override
    public void onPermissionNeverAskAgain(int requestCode) {
        Log.i("PERMISSION", "NEVER ASK AGAIN");
    }

    /**
     * Closes the drawer at gravity 3, then runs DrawerBuyProductsRunnable 200 ms later on a
     * Handler for the calling thread, so the close has already begun before the runnable acts.
     */
    public void onGlobalMenuHeaderClick(final View view) {
        drawerLayout.closeDrawer(3);
        new Handler().postDelayed(new DrawerBuyProductsRunnable(this, view), 200);
    }

    @Override
    protected void onPause() {
        // Unregisters the receiver registered in onResume, so push broadcasts are not delivered
        // while the activity is paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Forwards the system result to the PermissionHelper made in setContentView;
        // permissionHelper is still null if setContentView never ran.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the profile on every resume, then listens for local "pushNotification"
        // broadcasts until onPause.
        fetchUserProfile();
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, new IntentFilter("pushNotification"));
    }

    @Override
    public void setContentView(int layoutResID) {
        // Installs the drawer shell layout in place of the requested one; the requested layout is
        // then inflated into flContentRoot and attached to it.
        super.setContentViewRaw(R.layout.help_activity_drawable_search);

        ViewGroup parent = (ViewGroup) findViewById(R.id.flContentRoot);
        LayoutInflater.from(this).inflate(layoutResID, parent, true);

        // Views must be bound before setupNavigation, because setupNavigation uses vNavigation.
        bindViews();

        setupNavigation();

        // Asks for all ten permissions under request code 1, with a single location rationale
        // message; any exception here is caught and ignored, so the screen still loads.
        try {
            permissionHelper = new PermissionHelper(this);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.INTERNET);
            permissions.add(Manifest.permission.RECORD_AUDIO);
            permissions.add(Manifest.permission.CAMERA);
            permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
            permissions.add(Manifest.permission.READ_PHONE_NUMBERS);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.CALL_PHONE);
            permissionHelper.checkAndRequestPermissions(permissions, "Need GPS permission for getting your location", 1);
        } catch (Exception e) {
        }
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // getToolbar() may be null when the layout has no toolbar; in that case no navigation
        // click listener is set.
        if (getToolbar() != null) {
            getToolbar().setNavigationOnClickListener(new DrawerOpenClickListener(this));
        }
    }

    /**
     * Inner, non-static span, so each instance holds the enclosing activity; it takes a Context
     * only to resolve its two colors. It draws the covered text in textColor on a rounded
     * rectangle exactly as wide as the text.
     */
    public class RoundedBackgroundSpan extends ReplacementSpan {
        private int cornerRadius = 8;
        private int backgroundColor = 0;
        private int textColor = 0;

        public RoundedBackgroundSpan(Context activity) {
            super();
            backgroundColor = activity.getResources().getColor(R.color.btn_context_menu_text_red);
            textColor = activity.getResources().getColor(R.color.white);
        }

        private float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
            return paint.measureText(text, start, end);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            // The box runs from x across the measured text width and spans top to bottom of the
            // line; for example, text measuring 42.6 px at x=10 gives a box from 10 to 52.6.
            RectF rect = new RectF(x, top, x + measureTextWidth(paint, text, start, end), bottom);
            // The shared paint is switched to the background color for the box and then to
            // textColor for the text, which is drawn at baseline y.
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            paint.setColor(textColor);
            canvas.drawText(text, start, end, x, y, paint);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Reports the rounded text width with no padding, so 42.6 px reports 43; fm is left
            // untouched, so the line height is not changed.
            return Math.round(paint.measureText(text, start, end));
        }
    }
}
