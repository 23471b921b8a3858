package info.zalnozo.materials.adapter;

import android.util.Log;
import android.view.View;

class PublicPlayClickListener implements View.OnClickListener {
    final PublicAdapter adapter;
    final PublicAdapter.CellFeedViewHolderVideo holder;
    final View view;

    PublicPlayClickListener(PublicAdapter adapter, PublicAdapter.CellFeedViewHolderVideo holder, View view) {
        this.adapter = adapter;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // A player that is already set is paused before the click is passed on.
        if (adapter.player != null) {
            adapter.player.e();
            Log.e("nEARBY", "pAUSED");
        }


        int adapterPosition = holder.l();

        // Passes the view given at construction, not the clicked one.
        adapter.listener.onVideoClick(this.view, ((e.a.a.c.i_2) adapter.feedItems.get(adapterPosition)).o().c());
    }
}
