package info.zalnozo.materials.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.ButterKnife;

import info.zalnozo.materials.R;

/**
 * Base for the social screens. It binds views with ButterKnife, sets up the toolbar and puts the
 * inbox item in the options menu: a badge (R.id.inbox_button) that the profile listeners fill
 * with the unread count, and a tap that opens the chats (ChatButtonClickListener).
 */
public class BaseActivity extends AppCompatActivity {

    Toolbar toolbar;
    ImageView ivLogo;

    private MenuItem inboxMenuItem;

    /**
     * Binding runs after the layout exists so ButterKnife can find the views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    /**
     * Sets the layout without binding, so a subclass can inflate more views into it and then call
     * bindViews once.
     */
    public void setBaseContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    protected void bindViews() {
        ButterKnife.bind(this);
        setupToolbar();
    }

    protected void setupToolbar() {
        // The toolbar is null when the layout has none, and then nothing is set up.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_menu_white);
        }
    }

    /**
     * The inbox item exists only from here on, so screens that animate it do so from their own
     * onCreateOptionsMenu, after calling this one.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_inbox, menu);
        inboxMenuItem = menu.findItem(R.id.action_inbox);
        inboxMenuItem.setActionView(R.layout.menu_item_inbox);
        inboxMenuItem.getActionView().setOnClickListener(new ChatButtonClickListener(this));
        return true;
    }

    /**
     * A result of 0 is PERMISSION_GRANTED. Any other value counts as not granted.
     */
    public boolean hasStoragePermission() {
        return getApplicationContext().checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public ImageView getLogoView() {
        return ivLogo;
    }

    /**
     * Null until onCreateOptionsMenu has run.
     */
    public MenuItem getInboxMenuItem() {
        return inboxMenuItem;
    }

    /**
     * The same inbox item; NearbyActivity reads it under this name.
     */
    public MenuItem getActionMenuItem() {
        return inboxMenuItem;
    }
}
