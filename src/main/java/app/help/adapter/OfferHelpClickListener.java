/*
 * Handles a click on the offer-help button. An unverified session gets the login dialog, while a
 * verified one opens AddOfferHelpActivity for the record in that row.
 */
package app.help.adapter;

import android.content.Intent;
import android.view.View;

import info.zalnozo.materials.fragment.LoginDialogFragment;
import info.zalnozo.materials.help.activity.AddOfferHelpActivity;
import info.zalnozo.materials.help.activity.OfferHelpActivity;
import info.zalnozo.materials.utils.AppPreferences;

import app.data.materials.MaterialSummary;

class OfferHelpClickListener implements View.OnClickListener {
  final OfferHelpAdapter adapter;
  final AppPreferences session;
  final MaterialSummary offer;

  OfferHelpClickListener(OfferHelpAdapter adapter, AppPreferences session, MaterialSummary offer) {
    this.adapter = adapter;
    this.session = session;
    this.offer = offer;
  }

  @Override
  public void onClick(View v) {
    // Checked at click time, not bind time, so a user who logs in after the list is shown reaches
    // the add screen without a rebind.
    if (!session.isVerified()) {

      LoginDialogFragment dialogFragment = LoginDialogFragment.newInstance();
      // The cast requires the adapter's context to be an OfferHelpActivity; any other context
      // throws ClassCastException here.
      dialogFragment.show(((OfferHelpActivity) adapter.context).getSupportFragmentManager(),
          LoginDialogFragment.class.getSimpleName());
    } else {
      Intent add_offer_help = new Intent(adapter.context, AddOfferHelpActivity.class);
      // The "id" extra carries the value of getSupplierName for this record.
      add_offer_help.putExtra("id", offer.getSupplierName());
      // Needed because the adapter's context is not known to be an Activity.
      add_offer_help.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      adapter.context.startActivity(add_offer_help);
    }
  }
}
