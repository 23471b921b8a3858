/*
 * Click listener holding a PublicAdapter reference; its onClick does nothing.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

class PublicClickListener implements android.view.View.OnClickListener {

    PublicClickListener(PublicAdapter publicadapter) {
        adapter = publicadapter;
    }

    public void onClick(View view) {
    }

    final PublicAdapter adapter;
}
