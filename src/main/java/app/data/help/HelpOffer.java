package app.data.help;

/**
 * One offer made on a help request: who offers (person_name, company_name, other_id), at what
 * selling price and with what description. Every value is held as the String the server sent;
 * unset fields stay null. Nothing sets the location yet.
 */
public class HelpOffer {

    String id;
    String otherId;
    String personName;
    String image;
    String description;
    String companyName;
    String sellingPrice;
    String location;

    public HelpOffer() {

    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The offering user's id, sent as "sender_id" to the chat screen.
     */
    public String getSenderId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getLocation() {
        return location;
    }
}
