/*
 * Opens FriendsChatActivity when a buy row's chat link is tapped. It passes the supplier id as
 * sender_id and a title that is the material name alone, or "company - material name" when the
 * company is non-empty. This check is not trimmed, unlike the row label.
 */
package app.ui.materials.adapter;

import android.content.Intent;
import android.view.View;

import app.ui.materials.model.Material;
import info.zalnozo.materials.activity.FriendsChatActivity;

class ChatStartListener implements View.OnClickListener {
    final BuyMaterialAdapter adapter;
    final Material material;

    ChatStartListener(BuyMaterialAdapter adapter, Material material) {
        this.adapter = adapter;
        this.material = material;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, FriendsChatActivity.class);
        intent.putExtra("sender_id", material.getSupplierId());
        intent.putExtra("name", material.getCompanyName().equals("") ? material.getName() : material.getCompanyName() + " - " + material.getName());
        adapter.context.startActivity(intent);
    }
}
