/*
 * Base for the search screens: sets the content view, binds fields with ButterKnife and installs
 * the toolbar as the action bar. setContentView binds immediately, while setContentViewRaw only
 * sets the layout, so a subclass can add views before calling bindViews itself.
 */
package info.zalnozo.materials.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.ButterKnife;

import info.zalnozo.materials.R;

public class BaseSearchActivity extends AppCompatActivity {

    Toolbar toolbar;
    ImageView ivLogo;

    private MenuItem selectedMenuItem;

    /**
     * Skips bindViews; the caller must call bindViews once all its views are inflated.
     */
    public void setContentViewRaw(int layoutResID) {
        super.setContentView(layoutResID);
    }

    protected void bindViews() {
        // Binding must come before setupToolbar, which reads the toolbar field that binding sets.
        ButterKnife.bind(this);
        setupToolbar();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    public boolean hasStoragePermission() {
        // 0 is PackageManager.PERMISSION_GRANTED; any other result, such as denied, returns false.
        if (getApplicationContext().checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
            return false;
        }
        return true;
    }

    public MenuItem getSelectedMenuItem() {
        return selectedMenuItem;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    protected void setupToolbar() {
        // toolbar is bound as optional and stays null when the layout lacks it.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_menu_white);
        }
    }
}
