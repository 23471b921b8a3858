package app.data.help;

import java.util.ArrayList;

/**
 * One help request with the offers made on it. Every value is held as the String the server
 * sent; unset fields stay null. The parsers always set the offers list, possibly empty.
 */
public class HelpRequest {

    String id;
    String location;
    String description;
    String neededItem;
    String neededQuantity;
    String neededDate;
    String url;
    String offeredQuantity;
    String averagePrice;
    ArrayList<HelpOffer> offers;

    public HelpRequest() {

    }

    public String getRequestId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNeededItem() {
        return neededItem;
    }

    public void setNeededItem(String neededItem) {
        this.neededItem = neededItem;
    }

    public String getNeededQuantity() {
        return neededQuantity;
    }

    public void setNeededQuantity(String neededQuantity) {
        this.neededQuantity = neededQuantity;
    }

    public String getNeededDate() {
        return neededDate;
    }

    public void setNeededDate(String neededDate) {
        this.neededDate = neededDate;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * KitchenActivity sets the average offered quantity.
     */
    public void setOfferedQuantity(String offeredQuantity) {
        this.offeredQuantity = offeredQuantity;
    }

    /**
     * MyInquiryActivty sets the average selling price of the offers.
     */
    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public ArrayList<HelpOffer> getOffers() {
        return offers;
    }

    public void setOffers(ArrayList<HelpOffer> offers) {
        this.offers = offers;
    }
}
