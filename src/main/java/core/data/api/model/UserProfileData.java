/*
 * Mutable holder of seven profile strings, each read and written through its own getter and setter
 * pair, with no validation, copying or conversion between them.
 */
package core.data.api.model;

/**
 * The profile details the settings screen saves into the session (AppPreferences.saveUserDetails).
 * Unset fields stay null.
 */
public class UserProfileData {

    /**
     * The fields are package-private, so other classes in core.data.api.model can read or write
     * them directly without going through the setters.
     */
    String name;
    String description;
    String username;
    String phone;
    String company;
    String location;
    /**
     * "buyer", "seller" or "both".
     */
    String role;

    public UserProfileData() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRole() {
        return role;
    }

    /**
     * The value is stored as given; nothing here checks it against the three values listed on the
     * field.
     */
    public void setRole(String role) {
        this.role = role;
    }
}
