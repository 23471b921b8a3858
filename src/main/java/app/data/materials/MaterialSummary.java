/*
 * Carries a short material summary as plain strings. SellProductAdapter reads it for each row and
 * passes it to SellQuoteListener when the offer button is tapped.
 */
package app.data.materials;

import java.io.Serializable;

public class MaterialSummary implements Serializable{

    String imageUrl;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    String name;
    String company;
    String quantity;
    String detail;
    String price;
    /**
     * subtitle starts as "" while every other field starts null. SellProductAdapter shows subtitle
     * directly, but it guards price against both null and "".
     */
    String subtitle = "";
    String supplierName;

    /**
     * The no-arg constructor leaves every field except subtitle null until a setter runs.
     */
    public MaterialSummary() {

    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getName() {

        return name;


    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
