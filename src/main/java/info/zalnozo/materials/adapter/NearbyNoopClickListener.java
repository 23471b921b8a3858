/*
 * Click handler for NearbyAdapter that does nothing, so a tap on its view is absorbed without
 * effect.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

class NearbyNoopClickListener implements View.OnClickListener {
    final NearbyAdapter adapter;

    NearbyNoopClickListener(NearbyAdapter nearbyAdapter) {
        adapter = nearbyAdapter;
    }

    public void onClick(View view) {
    }
}
