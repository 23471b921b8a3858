/*
 * Handles the offer button on a sell row: verified users go to AddQuoteActivity, and others get
 * the login dialog. It keeps the AppPreferences created at bind time, but isVerified is still
 * called at tap time, so a login between bind and tap is seen.
 */
package app.ui.materials.adapter;

import android.content.Intent;
import android.view.View;

import app.data.materials.MaterialSummary;
import info.zalnozo.materials.fragment.LoginDialogFragment;
import android.support.v7.app.AppCompatActivity;
import info.zalnozo.materials.materials.activity.AddQuoteActivity;
import info.zalnozo.materials.utils.AppPreferences;

class SellQuoteListener implements View.OnClickListener{
    final SellProductAdapter adapter;
    final AppPreferences session;
    final MaterialSummary quote;

    SellQuoteListener(SellProductAdapter adapter, AppPreferences session, MaterialSummary quote) {
        this.adapter = adapter;
        this.session = session;
        this.quote = quote;
    }

    @Override
    public void onClick(View v) {
        if (this.session.isVerified()) {
            Intent intent = new Intent(adapter.context, AddQuoteActivity.class);
            // The extra named "id" carries getSupplierName(), since MaterialSummary has no id
            // field. AddQuoteActivity receives that value under this key.
            intent.putExtra("id", this.quote.getSupplierName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
            // The early return stops the login dialog from also opening.
            return;
        }
        // adapter.context must be an AppCompatActivity (the screen showing the list) for unverified
        // users; the login dialog opens on it.
        LoginDialogFragment.newInstance().show(((AppCompatActivity) this.adapter.context).getSupportFragmentManager(), LoginDialogFragment.class.getSimpleName());
    }
}
