package info.zalnozo.materials.materials.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;

import info.zalnozo.materials.R;
import info.zalnozo.materials.help.activity.BaseDrawerSearchHelpActivity;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;

/**
 * The seller's quote on one open request (extra "id"): a selling price and a description, posted
 * to "add_quote". On success MyOffersActivity opens.
 */
public class AddQuoteActivity extends BaseDrawerSearchHelpActivity {

    AppPreferences session;

    EditText sellingPriceInput, descriptionInput;
    TextView submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.materials_activity_add_quote);

        session = new AppPreferences(getApplicationContext());

        sellingPriceInput = (EditText) findViewById(R.id.selling_price);
        descriptionInput = (EditText) findViewById(R.id.description);
        submitButton = (TextView) findViewById(R.id.submit);

        getToolbar().setTitle("Give Quote");

        submitButton.setOnClickListener(new AddQuoteSubmitListener(this));
    }

    final void submitOffer() {
        AddQuoteRequest request = new AddQuoteRequest(this, Request.Method.POST, session.getServerIp() + "/add_quote",
                new AddQuoteResponseListener(this), new AddQuoteErrorListener(this));
        MyApplication.getInstance().addToRequestQueue(request);
    }
}
