package info.zalnozo.materials.help.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.MyApplication;

/**
 * Offers help on one open request (extra "id"): the quantity the user can give, a location and a
 * description, posted to "add_offer_help". On success MyOffersActivity opens.
 */
public class AddOfferHelpActivity extends BaseDrawerSearchHelpActivity {

    EditText quantityInput, locationInput, descriptionInput;
    TextView submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView also sets userSession, which AddOfferHelpRequest reads the key from.
        setContentView(R.layout.help_activity_add_offer_help);

        quantityInput = (EditText) findViewById(R.id.offered_quantity);
        locationInput = (EditText) findViewById(R.id.location);
        descriptionInput = (EditText) findViewById(R.id.description);
        submitButton = (TextView) findViewById(R.id.submit);

        getToolbar().setTitle("Offer Help");

        submitButton.setOnClickListener(new AddOfferHelpClickListener(this));
    }

    final void uploadOffer() {
        AddOfferHelpRequest request = new AddOfferHelpRequest(this, Request.Method.POST, userSession.getServerIp() + "/add_offer_help",
                new AddOfferHelpResponseListener(this), new AddOfferHelpErrorListener(this));
        MyApplication.getInstance().addToRequestQueue(request);
    }
}
