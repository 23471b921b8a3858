package info.zalnozo.materials.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.text.SpannableString;
import android.text.style.ReplacementSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;

/**
 * Drawer base of the social and video screens. setContentView puts the subclass layout inside
 * activity_drawer, wires the navigation menu and its header, and posts the pending seen and share
 * lists. The header shows the user's name and avatar from /get_user_profile, loaded again on every
 * resume and on each "pushNotification" broadcast.
 */
public class BaseDrawerActivity extends BaseActivity {

    /**
     * Set by the drawer's home item just before it starts PublicActivity, which then keeps the
     * drawer closed once and clears the flag.
     */
    public static boolean active;
    int avatarSize;
    String profilePhoto;
    DrawerLayout drawerLayout;
    NavigationView vNavigation;
    CircleImageView avatarView;
    TextView profileNameView;
    AppPreferences userSession;
    boolean backPressedOnce;
    Toast exitToast;
    private BroadcastReceiver pushReceiver;

    public BaseDrawerActivity() {
        backPressedOnce = false;
    }

    /**
     * Runs from setContentView after bindViews, so vNavigation is bound.
     */
    private void setupNavigation() {
        // Must come first: every listener and request below reads userSession.
        userSession = new AppPreferences(getApplicationContext());
        vNavigation.getMenu().findItem(R.id.menu_everyone).setOnMenuItemClickListener(new BaseDrawerMenuItemListener(this));
        vNavigation.getMenu().findItem(R.id.menu_chats).setOnMenuItemClickListener(new BaseDrawerChatsMenuListener(this));
        vNavigation.getMenu().findItem(R.id.menu_groups).setOnMenuItemClickListener(new ExploreMenuClickListener(this));
        vNavigation.getMenu().findItem(R.id.menu_people).setOnMenuItemClickListener(new BaseDrawerNewChatMenuListener(this));
        vNavigation.getMenu().findItem(R.id.menu_network).setOnMenuItemClickListener(new NetworkMenuItemListener2(this));
        vNavigation.getMenu().findItem(R.id.menu_posts_nearby).setOnMenuItemClickListener(new NearbyMenuItemListener3(this));
        vNavigation.getMenu().findItem(R.id.menu_settings).setOnMenuItemClickListener(new DrawerMenuItemListener(this));
        vNavigation.getMenu().findItem(R.id.menu_about).setOnMenuItemClickListener(new BaseDrawerAboutMenuListener(this));
        updateMenuUpdateItem();
        vNavigation.getMenu().findItem(R.id.menu_update).setOnMenuItemClickListener(new RateAppMenuItemListener(this));

        View headerView = vNavigation.getHeaderView(0);
        avatarView = (CircleImageView) headerView.findViewById(R.id.ivMenuUserProfilePhoto);
        headerView.findViewById(R.id.vGlobalMenuHeader).setOnClickListener(new GlobalMenuHeaderClickListener(this));
        profileNameView = (TextView) headerView.findViewById(R.id.profileName);
        // Unverified users see a login prompt in place of a name.
        profileNameView.setText(!userSession.isVerified() ? "Easy Log In" : userSession.getName());
        if (userSession.isVerified()) {
            loadUserProfile();
        }

        // Each list is posted only when it holds at least one entry; the server's reply empties it.
        if (userSession.getSeenList().size() > 0) {
            postSeenList();
        }
        if (userSession.getShareAppListUpload().size() > 0) {
            postShareList();
        }

        // Registered in onResume and unregistered in onPause, so it hears pushes only while resumed.
        pushReceiver = new PushNotificationReceiver3(this);
    }

    /**
     * The update item shows only when an update is flagged, with a red title and icon.
     */
    private void updateMenuUpdateItem() {
        MenuItem updateMenuItem = vNavigation.getMenu().findItem(R.id.menu_update);
        if (userSession.isUpdateAvailable()) {
            updateMenuItem.setVisible(true);
            SpannableString s = new SpannableString(updateMenuItem.getTitle());
            s.setSpan(new TextAppearanceSpan(getApplicationContext(), R.style.TextStyleRed), 0, s.length(), 0);
            updateMenuItem.setTitle(s);
            Drawable icon = updateMenuItem.getIcon();
            if (icon != null) {
                // mutate keeps the filter off the drawable state other users of the icon share.
                icon.mutate();
                icon.setColorFilter(0xFFFF0000, PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            updateMenuItem.setVisible(false);
        }
    }

    private void loadUserProfile() {
        // The cached reply for the same URL, null when Volley has none, is the error listener's
        // fallback.
        Cache.Entry entry = MyApplication.getInstance().getRequestQueue().getCache().get(userSession.getServerIp() + "/get_user_profile");
        Request<String> request = new BaseDrawerRequest2(this, Request.Method.POST, userSession.getServerIp() + "/get_user_profile", new UserProfileResponseListener8(this), new UserProfileErrorListener7(this, entry));
        // Timeout 0 ms, one retry, backoff multiplier 1.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    private void postSeenList() {
        String url = userSession.getServerIp() + "/post_seen_list";
        Request<String> request = new SeenListPostRequest(this, Request.Method.POST, url, new BaseDrawerSeenListResponseListener(this), new BaseDrawerErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    private void postShareList() {
        String url = userSession.getServerIp() + "/post_share_list";
        Request<String> request = new ShareListRequest(this, Request.Method.POST, url, new SeenListResponseListener2(this), new BaseDrawerErrorListener2(this));
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * A push broadcast may carry a new unread count, so the header and badges are reloaded.
     */
    public void handlePushNotification() {
        loadUserProfile();
    }

    public void onGlobalMenuHeaderClick(View view) {
        drawerLayout.closeDrawer(Gravity.START);
        // The profile opens 200 ms later, once the drawer has started closing.
        new Handler().postDelayed(new ProfileRevealRunnable2(this, view), 200);
    }

    /**
     * The first back press only shows "Tap again to Exit"; a second one within 2 s leaves.
     */
    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        // Cancels the previous toast so repeated presses don't stack toasts.
        if (exitToast != null) {
            exitToast.cancel();
        }
        exitToast = Toast.makeText(getApplicationContext(), "Tap again to Exit", Toast.LENGTH_SHORT);
        exitToast.setGravity(Gravity.CENTER, 0, 0);
        View view = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.rootlayout));
        ((TextView) view.findViewById(R.id.toastText)).setText("Tap again to Exit");
        exitToast.setView(view);
        exitToast.show();
        new Handler().postDelayed(new BaseDrawerResetRunnable(this), 2000);
    }

    @Override
    protected void onPause() {
        // Pairs with onResume so broadcasts arrive only while resumed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onPause();
    }

    /**
     * Needs setContentView to have run first: it creates userSession and pushReceiver.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadUserProfile();
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, new IntentFilter("pushNotification"));
    }

    /**
     * The subclass layout goes into flContentRoot of activity_drawer. bindViews follows the
     * inflation so fields from both layouts are found, and setupNavigation follows bindViews
     * because it needs vNavigation.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setBaseContentView(R.layout.activity_drawer);
        ViewGroup contentRootView = (ViewGroup) findViewById(R.id.flContentRoot);
        LayoutInflater.from(this).inflate(layoutResID, contentRootView, true);
        bindViews();
        setupNavigation();
    }

    @Override
    protected void setupToolbar() {
        // The listener is only attached when the layout has a toolbar.
        super.setupToolbar();
        if (getToolbar() != null) {
            getToolbar().setNavigationOnClickListener(new BaseDrawerOpenClickListener(this));
        }
    }

    /**
     * Badge behind a menu title part ("Get 10X Reach", the unread count): a rounded red box as
     * wide as the text, with white text.
     */
    public class BadgeSpan extends ReplacementSpan {

        private int cornerRadius = 8;
        private int backgroundColor = 0;
        private int textColor = 0;

        public BadgeSpan(Context context) {
            backgroundColor = context.getResources().getColor(R.color.btn_context_menu_text_red);
            textColor = context.getResources().getColor(R.color.white);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            RectF rect = new RectF(x, top, x + paint.measureText(text, start, end), bottom);
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            // The paint draws both, so the text colour is set after the fill.
            paint.setColor(textColor);
            canvas.drawText(text, start, end, x, y, paint);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return Math.round(paint.measureText(text, start, end));
        }
    }
}
