/*
 * Wraps a subclass's layout inside a navigation-drawer shell and wires the drawer's menu, header
 * and toolbar button to their click listeners. The overridden setContentView drives everything: it
 * inflates the drawer layout, nests the subclass layout in flContentRoot, binds views and then
 * runs setupNavigation. setupNavigation creates the AppPreferences session that the profile
 * request, the update item and the header text all read. Two POST requests go through the shared
 * Volley queue: the user profile, sent at setup for verified users and on every resume, and the
 * seen list, sent only when it is non-empty. A "pushNotification" receiver is live only between
 * onResume and onPause, and back needs a second press before the activity exits.
 */
package info.zalnozo.materials.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
import android.util.Log;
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

public class BaseDrawerActivity_subTitle extends BaseActivity {

    public static boolean drawerPinned;
    int avatarSize;
    /**
     * Set by the first back press; while it stays true, the next back press reaches the default
     * handling and exits.
     */
    boolean exitPending;
    DrawerLayout drawerLayout;
    NavigationView vNavigation;
    Toast exitToast;
    CircleImageView menuAvatar;
    String profilePhoto;
    /**
     * Created in setupNavigation, so it is null until setContentView has run; loadUserProfile,
     * postSeenList and updateMenuUpdateItem all dereference it.
     */
    AppPreferences userSession;
    /**
     * Built once in setupNavigation and registered and unregistered in onResume and onPause, so it
     * must exist before the first onResume; that holds when the subclass calls setContentView in
     * onCreate.
     */
    private BroadcastReceiver pushReceiver;
    TextView profileNameView;

    public BaseDrawerActivity_subTitle() {
        exitPending = false;
    }

    /**
     * Sends a POST for the user profile. The cache entry for the same URL is read first and handed
     * to the error listener, so on failure the listener has whatever the Volley cache held, or
     * null on a miss.
     */
    final void loadUserProfile() {
        Cache cache = MyApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(userSession.getServerIp() + "/get_user_profile");

        Request<String> as = new BaseDrawerRequest(this,Request.Method.POST, userSession.getServerIp() +"/get_user_profile", new BaseDrawerUserProfileListener(this), new BaseDrawerPlaceListener(this,entry));
        // DefaultRetryPolicy takes an initial timeout of 0 ms, at most 1 retry and a backoff
        // multiplier of 1. Each retry's timeout grows by timeout × multiplier, here 0 + 0 × 1 = 0,
        // so both attempts use 0 ms.
        as.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        MyApplication.getInstance().addToRequestQueue(as);
    }

    /**
     * Posts the stored seen list to the server with the same 0 ms, one-retry policy as
     * loadUserProfile; setupNavigation calls it only when that list has at least one entry.
     */
    private void postSeenList(){
        Log.e("BaseDrawerActivity","PostSeenList");
        String url = userSession.getServerIp()+"/post_seen_list";


        Request<String> as = new SeenListRequest(this,Request.Method.POST, url, new SeenListResponseListener(this), new TitleErrorListener(this));
        as.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        MyApplication.getInstance().addToRequestQueue(as);
    }

    /**
     * Must run after the views are bound, because it dereferences vNavigation, and before anything
     * else reads userSession, which it creates on its first line.
     */
    private void setupNavigation() {
        userSession = new AppPreferences(getApplicationContext());
        vNavigation.getMenu().findItem(R.id.menu_about).setOnMenuItemClickListener(new AboutMenuListener(this));
        vNavigation.getMenu().findItem(R.id.menu_everyone).setOnMenuItemClickListener(new PublicMenuItemClickListener(this));
        // Header view at index 0 holds the avatar, the clickable header area and the profile name
        // looked up below.
        View headerView = vNavigation.getHeaderView(0);

        vNavigation.getMenu().findItem(R.id.menu_chats).setOnMenuItemClickListener(new MessageMenuItemClickListener(this));
        vNavigation.getMenu().findItem(R.id.menu_groups).setOnMenuItemClickListener(new ExploreMenuItemListener(this));

        vNavigation.getMenu().findItem(R.id.menu_privacy_policy).setOnMenuItemClickListener(new PrivacyPolicyMenuItemListener(this));

        vNavigation.getMenu().findItem(R.id.menu_settings).setOnMenuItemClickListener(new SettingsMenuItemListener(this));
        /**
         * My network Setup
         */

        vNavigation.getMenu().findItem(R.id.menu_network).setOnMenuItemClickListener(new NetworkMenuItemListener(this));

        /**
         * posts nearby
         */

        vNavigation.getMenu().findItem(R.id.menu_posts_nearby).setOnMenuItemClickListener(new NearbyMenuItemListener(this));

        /**
         * update
         */
        updateMenuUpdateItem();
        // Visibility and styling come from updateMenuUpdateItem just above; the click listener is
        // attached either way.
        vNavigation.getMenu().findItem(R.id.menu_update).setOnMenuItemClickListener(new PlayStoreMenuClickListener(this));

        menuAvatar = (CircleImageView) headerView.findViewById(R.id.ivMenuUserProfilePhoto);
        headerView.findViewById(R.id.vGlobalMenuHeader).setOnClickListener(new DrawerHeaderClickListener(this));

        profileNameView = (TextView) headerView.findViewById(R.id.profileName);
        // Unverified sessions show a fixed sign-in prompt instead of a stored name.
        if (!userSession.isVerified()){
            profileNameView.setText("Easy Log In");
        } else {
            profileNameView.setText(userSession.getName());
        }

        // Only verified sessions fetch the profile here, but onResume fetches it again regardless,
        // so a verified user's first start sends this request twice.
        if (userSession.isVerified()){
            loadUserProfile();
        }

        if (userSession.getSeenList().size() > 0){
            postSeenList();
        }

        // Created here but only registered in onResume.
        pushReceiver = new PushReceiver(this);


    }

    /**
     * Shows the update item and restyles it red only when AppPreferences reports an update;
     * otherwise hides it.
     */
    private void updateMenuUpdateItem() {
        MenuItem updateMenuItem = vNavigation.getMenu().findItem(R.id.menu_update);
        if (userSession.isUpdateAvailable()) {
            updateMenuItem.setVisible(true);
            SpannableString s = new SpannableString(updateMenuItem.getTitle());
            // The span covers the whole title, from 0 to its length, with flags 0.
            s.setSpan(new TextAppearanceSpan(getApplicationContext(), R.style.TextStyleRed), 0, s.length(), 0);
            updateMenuItem.setTitle(s);
            Drawable icon = updateMenuItem.getIcon();
            if (icon != null) {
                // mutate() gives this item its own drawable state, so the red filter does not
                // spread to other uses of the same icon resource.
                icon.mutate();
                // 0xFFFF0000 is opaque red in ARGB; SRC_ATOP keeps the icon's shape and alpha
                // while replacing its color.
                icon.setColorFilter(0xFFFF0000, PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            updateMenuItem.setVisible(false);
        }
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    /**
     * Two-step exit: the first press only sets exitPending and shows a centered custom toast. A
     * later press while the flag is still true falls through to the default back behavior.
     */
    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
            return;
        }
        exitPending = true;
        // Cancels any toast still on screen so repeated first presses do not queue up toasts.
        if (exitToast != null) {
            exitToast.cancel();
        }
        exitToast = Toast.makeText(getApplicationContext(), "Tap again to Exit",Toast.LENGTH_SHORT);
        exitToast.setGravity(Gravity.CENTER, 0, 0);
        View view = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.rootlayout));
        exitToast.setView(view);
        exitToast.show();
        // ClearFlagRunnable is posted on a Handler on the calling main thread, to run 2000 ms
        // after this press.
        new Handler().postDelayed(new ClearFlagRunnable(this), 2000);
    }


    /**
     * Closes the drawer at gravity 3 (Gravity.LEFT). After 200 ms it runs ProfileRevealRunnable
     * with the clicked header view, so the follow-up comes after the close has begun.
     */
    public void onGlobalMenuHeaderClick(View view) {
        drawerLayout.closeDrawer(3);
        new Handler().postDelayed(new ProfileRevealRunnable(this, view), 200);


    }


    @Override
    protected void onPause() {
        // Unregisters before super.onPause, so no push broadcast reaches this paused activity;
        // pairs with the registration in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the profile on every resume, verified or not; relies on userSession already
        // set by setContentView.
        loadUserProfile();
        // Only local broadcasts with action "pushNotification" reach pushReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, new IntentFilter("pushNotification"));
    }

    /**
     * Replaces plain setContentView: the drawer shell becomes the real content view and
     * layoutResID is nested inside it.
     */
    public void setContentView(int layoutResID) {
        super.setBaseContentView(R.layout.activity_drawer);
        ViewGroup contentRootView = (ViewGroup) findViewById(R.id.flContentRoot);
        // attachToRoot true adds the subclass layout straight into flContentRoot, so
        // activity_drawer must contain that container.
        LayoutInflater.from(this).inflate(layoutResID, contentRootView, true);
        // Binding runs after both layouts are in place, so the drawer, the navigation view and the
        // subclass views can all be found; setupNavigation needs vNavigation from that binding.
        bindViews();
        setupNavigation();
    }


    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        if (getToolbar() != null) {
            // The toolbar can be absent, hence the null check; when present, its navigation button
            // is routed to DrawerOpenClickListener.
            getToolbar().setNavigationOnClickListener(new DrawerOpenClickListener(this));
        }
    }

    /**
     * ReplacementSpan that paints its text in white over a rounded rectangle in the red menu
     * color, with a corner radius of 8 px.
     */
    public class RoundedBackgroundSpan extends ReplacementSpan {

        private int cornerRadius = 8;
        private int backgroundColor = 0;
        private int textColor = 0;

        public RoundedBackgroundSpan(Context context) {
            backgroundColor = context.getResources().getColor(R.color.btn_context_menu_text_red);
            textColor = context.getResources().getColor(R.color.white);
        }

        private float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
            return paint.measureText(text, start, end);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The rectangle spans the full line height from top to bottom and the text's measured
            // width from x; for example, x 10 with width 40 gives 10 to 50.
            RectF rect = new RectF(x, top, x + measureTextWidth(paint, text, start, end), bottom);
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            paint.setColor(textColor);
            canvas.drawText(text, start, end, x, y, paint);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Reports the rounded text width so layout reserves room for the background; for
            // example, width 39.6 returns 40. fm is left unchanged, so line height is not altered.
            return Math.round(paint.measureText(text, start, end));
        }
    }


}
