/*
 * Stand-in for MultiContactPicker's ContactResult (info.wafflecopter.multicontactpicker), which
 * is not served here. One picked contact as the picker returns it: display name and phone numbers.
 */
package info.wafflecopter.multicontactpicker;

import android.os.Parcel;
import android.os.Parcelable;

import info.wafflecopter.multicontactpicker.RxContacts.PhoneNumber;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries one picked contact through the result Intent as a Parcelable. writeToParcel stores the
 * name and then the phone list, and CREATOR must read them back in that same order.
 */
public class ContactResult implements Parcelable {

    public static final Creator<ContactResult> CREATOR = new Creator<ContactResult>() {
        @Override
        public ContactResult createFromParcel(Parcel in) {
            ContactResult result = new ContactResult(in.readString());
            in.readTypedList(result.phoneNumbers, PhoneNumber.CREATOR);
            return result;
        }

        @Override
        public ContactResult[] newArray(int size) {
            return new ContactResult[size];
        }
    };

    private final String displayName;
    private final List<PhoneNumber> phoneNumbers = new ArrayList<>();

    ContactResult(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeTypedList(phoneNumbers);
    }
}
