/*
 * Stand-in for CountryCodePicker (com.rilixtech, the rilixtech/joielechong country code picker),
 * which is not served here. A view built in code showing the selected country's calling code and
 * ISO code, e.g. "+91 IN"; a tap opens a list of countries, and picking one selects it and tells
 * the OnCountryChangeListener. It starts on the device locale's country when the list has it,
 * else on India (+91). The list is a short table of common countries, not the full ITU list.
 */
package com.rilixtech;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends LinearLayout {

    private static final String TABLE =
            "AF,93,Afghanistan;AR,54,Argentina;AU,61,Australia;AT,43,Austria;BD,880,Bangladesh;"
            + "BE,32,Belgium;BR,55,Brazil;CA,1,Canada;CN,86,China;CO,57,Colombia;DK,45,Denmark;"
            + "EG,20,Egypt;FI,358,Finland;FR,33,France;DE,49,Germany;GH,233,Ghana;GR,30,Greece;"
            + "IN,91,India;ID,62,Indonesia;IR,98,Iran;IQ,964,Iraq;IE,353,Ireland;IL,972,Israel;"
            + "IT,39,Italy;JP,81,Japan;JO,962,Jordan;KE,254,Kenya;KW,965,Kuwait;MY,60,Malaysia;"
            + "MX,52,Mexico;NP,977,Nepal;NL,31,Netherlands;NZ,64,New Zealand;NG,234,Nigeria;"
            + "NO,47,Norway;OM,968,Oman;PK,92,Pakistan;PH,63,Philippines;PL,48,Poland;PT,351,Portugal;"
            + "QA,974,Qatar;RU,7,Russia;SA,966,Saudi Arabia;SG,65,Singapore;ZA,27,South Africa;"
            + "KR,82,South Korea;ES,34,Spain;LK,94,Sri Lanka;SE,46,Sweden;CH,41,Switzerland;"
            + "TH,66,Thailand;TR,90,Turkey;UA,380,Ukraine;AE,971,United Arab Emirates;"
            + "GB,44,United Kingdom;US,1,United States;VN,84,Vietnam";

    private final List<Country> countries = new ArrayList<>();
    private final TextView selectedView;
    private Country selected;
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (String row : TABLE.split(";")) {
            String[] parts = row.split(",");
            countries.add(new Country(parts[0], parts[1], parts[2]));
        }
        setGravity(Gravity.CENTER_VERTICAL);
        selectedView = new TextView(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        selectedView.setPadding(pad, pad, pad, pad);
        addView(selectedView);
        String localeIso = Locale.getDefault().getCountry();
        Country start = find("IN");
        for (Country country : countries) {
            if (country.getIso().equalsIgnoreCase(localeIso)) {
                start = country;
            }
        }
        select(start, false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The calling code without the plus, e.g. "91".
     */
    public String getSelectedCountryCode() {
        return selected.getPhoneCode();
    }

    /**
     * The calling code as a number, e.g. 91.
     */
    public int getSelectedCountryCodeAsInt() {
        return Integer.parseInt(selected.getPhoneCode());
    }

    /**
     * The calling code with a leading plus, e.g. "+91".
     */
    public String getSelectedCountryCodeWithPlus() {
        return "+" + selected.getPhoneCode();
    }

    private Country find(String iso) {
        for (Country country : countries) {
            if (country.getIso().equals(iso)) {
                return country;
            }
        }
        return countries.get(0);
    }

    private void showList() {
        String[] labels = new String[countries.size()];
        for (int i = 0; i < labels.length; i++) {
            Country country = countries.get(i);
            labels[i] = country.getName() + " (+" + country.getPhoneCode() + ")";
        }
        new AlertDialog.Builder(getContext())
                .setTitle("Select country")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        select(countries.get(which), true);
                    }
                })
                .show();
    }

    private void select(Country country, boolean notify) {
        selected = country;
        selectedView.setText("+" + country.getPhoneCode() + " " + country.getIso());
        if (notify && listener != null) {
            listener.onCountrySelected(country);
        }
    }

    /**
     * Told when the user picks a country from the list.
     */
    public interface OnCountryChangeListener {

        void onCountrySelected(Country selectedCountry);
    }
}
