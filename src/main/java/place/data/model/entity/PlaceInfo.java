package place.data.model.entity;

/**
 * The Google place a new group is made for, from the Places details "result": its place_id,
 * name, coordinates (as text, e.g. "12.5") and first photo address ("" when it has none). Unset
 * fields stay null.
 */
public class PlaceInfo {

    String googleId;
    String googleName;
    String latitude;
    String longitude;
    String photoUrl;

    public PlaceInfo() {

    }

    /**
     * The Google place_id, sent as google_id.
     */
    public String getGoogleId() {
        return googleId;
    }

    /**
     * The same place_id, handed to the group screen as "place_id".
     */
    public String getPlaceId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public String getGoogleName() {
        return googleName;
    }

    public void setGoogleName(String googleName) {
        this.googleName = googleName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
