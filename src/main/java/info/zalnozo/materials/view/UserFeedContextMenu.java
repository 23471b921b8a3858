package info.zalnozo.materials.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import info.zalnozo.materials.R;

/**
 * The menu on the user's own post: delete it, or close. LoadingDialog shows it; the choice goes
 * to its listener with the post id and the post's position.
 */
public class UserFeedContextMenu extends LinearLayout implements View.OnClickListener {

    /**
     * The two choices as FullscreenActivity names them.
     */
    public interface OnFeedContextMenuItemClickListener {
        /** "Delete": postId is the post's id as a number (0 when it is not one). */
        void onDeleteRequested(int postId, int position);

        /** "Cancel": the listener closes the menu. */
        void hideLoadingDialog(int position);
    }

    /**
     * The same two choices under UserFeedFragment's names.
     */
    public interface UserFeedMenuListener extends OnFeedContextMenuItemClickListener {
        void onDelete(int postId, int position);

        void onDismiss(int position);

        @Override
        default void onDeleteRequested(int postId, int position) {
            onDelete(postId, position);
        }

        @Override
        default void hideLoadingDialog(int position) {
            onDismiss(position);
        }
    }

    /**
     * The same two choices under the category feeds' names (CategVideoFragment,
     * CategVideoSearchFragment).
     */
    public interface OnMenuItemClickListener extends OnFeedContextMenuItemClickListener {
        void onItemSelected(int postId, int position);

        void onDismissClick(int position);

        @Override
        default void onDeleteRequested(int postId, int position) {
            onItemSelected(postId, position);
        }

        @Override
        default void hideLoadingDialog(int position) {
            onDismissClick(position);
        }
    }

    private int position;
    private String postId;
    private OnFeedContextMenuItemClickListener listener;

    public UserFeedContextMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.bg_context_menu);
        setLayoutParams(new ViewGroup.LayoutParams(getResources().getDimensionPixelSize(R.dimen.context_menu_width), ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.view_user_feed_context_menu, this, true);
        findViewById(R.id.btnDelete).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    public void bindToItem(int position, String postId) {
        this.position = position;
        this.postId = postId;
    }

    public void setOnFeedContextMenuItemClickListener(OnFeedContextMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btnDelete) {
            listener.onDeleteRequested(parsePostId(), position);
        } else if (id == R.id.btnCancel) {
            listener.hideLoadingDialog(position);
        }
    }

    private int parsePostId() {
        try {
            return Integer.parseInt(postId.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
