/*
 * Stand-in for Toro's ToroUtil (im.ene.toro:toro), which is not served here. visibleAreaOffset
 * tells how much of a player's view is visible inside its list, from 0 (hidden) to 1 (whole).
 */
package im.ene.toro;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ToroUtil {

    private ToroUtil() {
    }

    /**
     * The visible part of the player's view divided by its whole area. When the container is a
     * ViewGroup holding the view, the part inside the container's bounds counts; otherwise the
     * part visible on screen.
     */
    public static float visibleAreaOffset(ToroPlayer player, ViewParent container) {
        View playerView = player.getPlayerView();
        if (playerView == null) {
            return 0f;
        }
        int drawArea = playerView.getWidth() * playerView.getHeight();
        if (drawArea <= 0) {
            return 0f;
        }
        Rect visible = new Rect(0, 0, playerView.getWidth(), playerView.getHeight());
        if (container instanceof ViewGroup && isDescendant((ViewGroup) container, playerView)) {
            ViewGroup group = (ViewGroup) container;
            group.offsetDescendantRectToMyCoords(playerView, visible);
            if (!visible.intersect(0, 0, group.getWidth(), group.getHeight())) {
                return 0f;
            }
        } else if (!playerView.getGlobalVisibleRect(visible, new Point())) {
            return 0f;
        }
        return visible.width() * visible.height() / (float) drawArea;
    }

    private static boolean isDescendant(ViewGroup group, View view) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent == group) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }
}
