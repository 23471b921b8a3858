package info.zalnozo.materials.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import info.zalnozo.materials.R;

/**
 * The menu on a post of a group or nearby feed: report the post, or close. ScrollTracker shows it;
 * the choice goes to its FeedContextMenuListener with the post's position.
 */
public class FeedContextMenu extends LinearLayout implements View.OnClickListener {

    /**
     * GroupInsideActivity names the two choices onReportClicked and hideLoadingDialog;
     * NearbyActivity names them onReportRequested and hideFeedDialog. The menu calls the first
     * names, which pass on to the second ones unless overridden.
     */
    public interface FeedContextMenuListener {
        /** "Report": the listener posts /post_report for the post. */
        default void onReportClicked(int position) {
            onReportRequested(position);
        }

        /** "Cancel": the listener closes the menu. */
        default void hideLoadingDialog(int position) {
            hideFeedDialog(position);
        }

        default void onReportRequested(int position) {
        }

        default void hideFeedDialog(int position) {
        }
    }

    private int position;
    private FeedContextMenuListener listener;

    public FeedContextMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.bg_context_menu);
        setLayoutParams(new ViewGroup.LayoutParams(getResources().getDimensionPixelSize(R.dimen.context_menu_width), ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.view_feed_context_menu, this, true);
        findViewById(R.id.btnReport).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    public void bindToItem(int position) {
        this.position = position;
    }

    public void setFeedContextMenuListener(FeedContextMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btnReport) {
            listener.onReportClicked(position);
        } else if (id == R.id.btnCancel) {
            listener.hideLoadingDialog(position);
        }
    }
}
