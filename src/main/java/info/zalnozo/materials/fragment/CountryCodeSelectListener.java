package info.zalnozo.materials.fragment;

import android.util.Log;

import com.rilixtech.Country;
import com.rilixtech.CountryCodePicker;

/**
 * Only logs the picked country. The code itself is read from the picker when the SMS request is
 * built (LoginRequest).
 */
class CountryCodeSelectListener implements CountryCodePicker.OnCountryChangeListener {
    final LoginDialogFragment loginDialog;

    CountryCodeSelectListener(LoginDialogFragment loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onCountrySelected(Country selectedCountry) {
        Log.e("LoginDialogFragment", "Country: " + selectedCountry.getName() + " +" + selectedCountry.getPhoneCode());
    }
}
