/*
 * Hosts a subclass layout inside a drawer layout for the search screens and wires the drawer menu,
 * header and toolbar button. setContentView puts activity_drawable_search in place through
 * setContentViewRaw, which skips the early binding. It then nests the subclass layout into
 * flContentRoot and calls bindViews (ButterKnife binding plus setupToolbar), then setupNavigation.
 * setupNavigation creates the AppPreferences session that every later request and menu check
 * reads. The profile is requested over Volley for verified users at setup and on every resume, the
 * seen list is posted once at setup when non-empty, and the push receiver is live only between
 * onResume and onPause.
 */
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

public class BaseDrawerSearchActivity extends BaseSearchActivity {

    public static boolean drawerPinned;
    int avatarSize;
    boolean exitPending;
    DrawerLayout drawerLayout;
    NavigationView vNavigation;
    Toast exitToast;
    CircleImageView menuAvatar;
    String profilePhoto;
    /**
     * Assigned at the start of setupNavigation and null before that; loadUserProfile,
     * fetchSeenList and updateMenuUpdateItem all read it.
     */
    AppPreferences userSession;
    private BroadcastReceiver pushReceiver;
    TextView profileNameView;

    public BaseDrawerSearchActivity() {
        exitPending = false;
    }

    /**
     * Requires vNavigation from bindViews, and creates userSession first because every later step
     * in this method reads it.
     */
    private void setupNavigation() {
        userSession = new AppPreferences(getApplicationContext());
        vNavigation.getMenu().findItem(R.id.menu_everyone).setOnMenuItemClickListener(new PublicMenuItemClickListener2(this));
        // Index 0 is the navigation view's first header, which holds the avatar, the header area
        // and the name view.
        View headerView = vNavigation.getHeaderView(0);

        vNavigation.getMenu().findItem(R.id.menu_chats).setOnMenuItemClickListener(new LoginMenuClickListener(this));
        vNavigation.getMenu().findItem(R.id.menu_groups).setOnMenuItemClickListener(new ExploreMenuItemListener2(this));

        vNavigation.getMenu().findItem(R.id.menu_about).setOnMenuItemClickListener(new AboutMenuItemListener(this));
        vNavigation.getMenu().findItem(R.id.menu_people).setOnMenuItemClickListener(new NewChatMenuItemListener(this));

        vNavigation.getMenu().findItem(R.id.menu_privacy_policy).setOnMenuItemClickListener(new PrivacyPolicyMenuItemListener2(this));

        vNavigation.getMenu().findItem(R.id.menu_settings).setOnMenuItemClickListener(new SearchSettingsMenuListener(this));
        /**
         * My network Setup
         */

        vNavigation.getMenu().findItem(R.id.menu_network).setOnMenuItemClickListener(new SearchNetworkMenuListener(this));

        /**
         * posts nearby
         */

        vNavigation.getMenu().findItem(R.id.menu_posts_nearby).setOnMenuItemClickListener(new NearbyMenuItemListener2(this));

        /**
         * update
         */
        updateMenuUpdateItem();
        // The listener is set whether or not the item is visible; visibility comes from
        // updateMenuUpdateItem just above.
        vNavigation.getMenu().findItem(R.id.menu_update).setOnMenuItemClickListener(new PlayStoreMenuItemListener(this));

        menuAvatar = (CircleImageView) headerView.findViewById(R.id.ivMenuUserProfilePhoto);
        headerView.findViewById(R.id.vGlobalMenuHeader).setOnClickListener(new BaseDrawerHeaderClickListener(this));

        profileNameView = (TextView) headerView.findViewById(R.id.profileName);
        // Without a verified session, the header shows the fixed text "Easy Log In" rather than a
        // stored name.
        if (!userSession.isVerified()){
            profileNameView.setText("Easy Log In");
        } else {
            profileNameView.setText(userSession.getName());
        }

        // Only verified sessions load the profile here, yet onResume loads it unconditionally, so
        // a verified first start sends it twice.
        if (userSession.isVerified()){
            loadUserProfile();
        }

        // The seen list is posted only when it holds at least one entry.
        if (userSession.getSeenList().size() > 0){
            fetchSeenList();
        }

        // Created here but live only between onResume and onPause.
        pushReceiver = new PushNotificationReceiver(this);


    }

    /**
     * Shows the update item and makes it red when AppPreferences flags an update; hides it
     * otherwise.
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
                // Without mutate(), the color filter would land on the shared drawable state and
                // tint every other use of this icon.
                icon.mutate();
                // Opaque red in ARGB, applied with SRC_ATOP, which keeps the icon's alpha mask.
                icon.setColorFilter(0xFFFF0000, PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            updateMenuItem.setVisible(false);
        }
    }


    /**
     * POSTs for the profile, giving the error listener the cache entry found for that URL
     * beforehand, or null when nothing is cached.
     */
    final void loadUserProfile() {
        Cache cache = MyApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(userSession.getServerIp() + "/get_user_profile");

        Request<String> as = new SearchParamsRequest(this,Request.Method.POST, userSession.getServerIp() +"/get_user_profile", new UserProfileResponseListener6(this), new UserProfileErrorListener5(this,entry));
        // 0 ms initial timeout, one retry, backoff 1: the retry timeout is 0 + 0 × 1, still 0 ms.
        as.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        MyApplication.getInstance().addToRequestQueue(as);
    }

    /**
     * POSTs the stored seen list with the same one-retry policy; its response goes to
     * PostSeenResponseListener and its errors to SearchErrorListener.
     */
    private void fetchSeenList(){
        String url = userSession.getServerIp()+"/post_seen_list";


        Request<String> as = new PostSeenListRequest(this,Request.Method.POST, url, new PostSeenResponseListener(this), new SearchErrorListener(this));
        as.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        MyApplication.getInstance().addToRequestQueue(as);
    }

    public void onGlobalMenuHeaderClick(View view) {
        // 3 is Gravity.LEFT, the side whose drawer is closed; the clicked view reaches
        // BaseDrawerRevealRunnable 200 ms later through the main thread's handler.
        drawerLayout.closeDrawer(3);
        new Handler().postDelayed(new BaseDrawerRevealRunnable(this, view), 200);
    }


    @Override
    protected void onPause() {
        // Unregistered before super.onPause, matching the registration in onResume, so no push
        // broadcast reaches a paused screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs userSession, so setContentView must have run in onCreate before the first resume.
        loadUserProfile();
        // Listens only for local broadcasts whose action is "pushNotification".
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, new IntentFilter("pushNotification"));
    }

    public void setContentView(int layoutResID) {
        // setContentViewRaw avoids the superclass setContentView, which would bind views before
        // the subclass layout exists.
        super.setContentViewRaw(R.layout.activity_drawable_search);
        ViewGroup contentRootView = (ViewGroup) findViewById(R.id.flContentRoot);
        // The subclass layout is attached into flContentRoot, so activity_drawable_search must
        // define that container.
        LayoutInflater.from(this).inflate(layoutResID, contentRootView, true);
        // bindViews binds via ButterKnife and then calls the overridden setupToolbar;
        // setupNavigation follows because it needs the bound vNavigation.
        bindViews();
        setupNavigation();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // The toolbar is optional in the binding, hence the null check; when present, its
        // navigation button is handled by DrawerOpenClickListener2.
        if (getToolbar() != null) {
            getToolbar().setNavigationOnClickListener(new DrawerOpenClickListener2(this));
        }
    }

    /**
     * Span that draws its text in white on a rounded rectangle in the red menu color (corner
     * radius 8 px) and reserves the text's own width.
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
            // The rectangle runs from x to x plus the measured width over the full top-to-bottom
            // line height; for example, x 5 and width 30 give 5 to 35.
            RectF rect = new RectF(x, top, x + measureTextWidth(paint, text, start, end), bottom);
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            paint.setColor(textColor);
            canvas.drawText(text, start, end, x, y, paint);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Width is rounded to whole pixels, so 30.4 gives 30; fm is not touched, so line
            // metrics stay as the paint sets them.
            return Math.round(paint.measureText(text, start, end));
        }
    }


}
