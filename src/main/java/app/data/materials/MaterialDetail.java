/*
 * Holds one material record as plain strings in a serializable bean. Price, quantity, date and
 * status are stored as text, and nothing here parses or checks them.
 */
package app.data.materials;

import java.io.Serializable;

public class MaterialDetail implements Serializable {

    /**
     * The fields are package-private, so any class in app.data.materials can read them directly,
     * including the fields that have no getter.
     */
    String imageUrl;
    String name;
    String company;
    String id;
    String quantity;
    String detail;
    String status;
    String subtitle;
    /**
     * Price is kept as raw text, and each adapter adds its own currency prefix when it shows it.
     */
    String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    String date;
    String unit;
    String supplierName;

    /**
     * A new instance has name set to "" and every other field null. getName therefore returns an
     * empty string rather than null, but the other getters may still return null.
     */
    public MaterialDetail() {
        this.name="";
    }

    public String getId() {
        return id;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getUnit() {
        return unit;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }


    public void setDate(String date) {
        this.date = date;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
