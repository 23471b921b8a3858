package app.ui.materials.model;

/**
 * One order, sent or received. The other party is the contact (person_name, other_id); a web
 * enquiry also carries the enquirer's name and phone (web_name, web_phone). Every value is held
 * as the String the server sent; unset fields stay null.
 */
public class OrderItem {

    String id;
    String companyName;
    String personName;
    String otherId;
    String locationsAndDates;
    String count;
    String totalPrice;
    String materialName;
    String webName;
    String webPhone;

    public OrderItem() {

    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContactName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    /**
     * The other party's user id, sent as "sender_id" to the chat screen.
     */
    public String getSenderId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getLocationsAndDates() {
        return locationsAndDates;
    }

    public void setLocationsAndDates(String locationsAndDates) {
        this.locationsAndDates = locationsAndDates;
    }

    public String getQuantity() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getEnquiryName() {
        return webName;
    }

    public void setWebName(String webName) {
        this.webName = webName;
    }

    public String getEnquiryPhone() {
        return webPhone;
    }

    public void setWebPhone(String webPhone) {
        this.webPhone = webPhone;
    }
}
