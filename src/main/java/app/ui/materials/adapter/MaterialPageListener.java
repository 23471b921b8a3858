/*
 * Handles the order link on a buy row. A verified user goes to MaterialsPageActivity with the
 * material and supplier ids; any other user gets the login dialog. Verification is read from a new
 * AppPreferences on every tap, so after signing in the next tap goes through without a rebind.
 */
package app.ui.materials.adapter;

import android.content.Intent;
import android.view.View;

import app.ui.materials.model.Material;
import info.zalnozo.materials.fragment.LoginDialogFragment;
import android.support.v7.app.AppCompatActivity;
import info.zalnozo.materials.materials.activity.MaterialsPageActivity;
import info.zalnozo.materials.utils.AppPreferences;

class MaterialPageListener implements View.OnClickListener {
    final BuyMaterialAdapter adapter;
    final Material material;

    MaterialPageListener(BuyMaterialAdapter adapter, Material material) {
        this.adapter = adapter;
        this.material = material;
    }

    @Override
    public void onClick(View v) {
        if (new AppPreferences(this.adapter.context).isVerified()) {
            Intent intent = new Intent(adapter.context, MaterialsPageActivity.class);
            intent.putExtra("material_id", this.material.getId());
            intent.putExtra("supplier_id", this.material.getSupplierId());
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even if the context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
            // Returning here keeps the login dialog from also opening for a verified user.
            return;
        }
        // adapter.context must be an AppCompatActivity (the screen showing the list) whenever the
        // user is unverified; the login dialog opens on it.
        LoginDialogFragment.newInstance().show(((AppCompatActivity) this.adapter.context).getSupportFragmentManager(), LoginDialogFragment.class.getSimpleName());
    }
}
