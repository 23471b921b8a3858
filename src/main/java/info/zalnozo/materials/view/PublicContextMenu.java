package info.zalnozo.materials.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import info.zalnozo.materials.R;

/**
 * The menu on someone else's post: watch the video, report the post, or close. CommentPopup shows
 * it; the choice goes to its ContextMenuListener with the post's position.
 */
public class PublicContextMenu extends LinearLayout implements View.OnClickListener {

    /**
     * Named onDownload, onDelete, onCancel and onDismiss by the feed fragments; PostMenuListener
     * names the same four onWatchVideo, onSecondaryAction, onTertiaryAction and onMenuHidden. The
     * menu calls the first names, which pass on to the second ones unless overridden.
     */
    public interface ContextMenuListener {
        /** "Watch video": opens the post's video for download. */
        default void onDownload(int position) {
            onWatchVideo(position);
        }

        /** "Report": the listener reports the post (the category feed deletes it). */
        default void onDelete(int position) {
            onSecondaryAction(position);
        }

        /** The menu went away without a choice, because the list under it scrolled. */
        default void onCancel(int position) {
            onTertiaryAction(position);
        }

        /** "Cancel": the listener closes the menu. */
        default void onDismiss(int position) {
            onMenuHidden(position);
        }

        default void onWatchVideo(int position) {
        }

        default void onSecondaryAction(int position) {
        }

        default void onTertiaryAction(int position) {
        }

        default void onMenuHidden(int position) {
        }
    }

    private int position;
    private ContextMenuListener listener;

    public PublicContextMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.bg_context_menu);
        setLayoutParams(new ViewGroup.LayoutParams(getResources().getDimensionPixelSize(R.dimen.context_menu_width), ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.view_public_context_menu, this, true);
        findViewById(R.id.btnWatchVideo).setOnClickListener(this);
        findViewById(R.id.btnReport).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    public void bindToItem(int position) {
        this.position = position;
    }

    public void setContextMenuListener(ContextMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Tells the listener that the menu closed with no choice.
     */
    void cancel() {
        if (listener != null) {
            listener.onCancel(position);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btnWatchVideo) {
            listener.onDownload(position);
        } else if (id == R.id.btnReport) {
            listener.onDelete(position);
        } else if (id == R.id.btnCancel) {
            listener.onDismiss(position);
        }
    }
}
