/*
 * Binds the adapter's playerView field to the PlayerView with id player_view in the given view
 * through ButterKnife, and clears that field on unbind.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;

import info.zalnozo.materials.R;

public class PublicAdapter_ViewBinding implements Unbinder {
    private PublicAdapter adapter;

    public PublicAdapter_ViewBinding(PublicAdapter mainAdapter, View view) {
        this.adapter = mainAdapter;
        mainAdapter.playerView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.player_view, "field 'playerView'", PlayerView.class);
    }

    @Override
    public void unbind() {
        // After the first unbind the adapter reference is null, so later calls do nothing.
        if (adapter != null) {
            adapter.playerView = null;
            adapter = null;
        }
    }
}
