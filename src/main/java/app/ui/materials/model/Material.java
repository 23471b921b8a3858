package app.ui.materials.model;

/**
 * One material on sale, as the material lists show it. Every value, price and quantity included,
 * is held as the String the server sent; unset fields stay null.
 * <p>
 * The parsers fill the same field under several names: the company as setCompany/setCompanyName,
 * the quantity ("qty") as setQuantity/setQty, the image ("url") as setImageUrl/setUrl. The
 * supplier is the material's owner: its user_id is getSupplierId(), its person_name
 * getSupplierName().
 */
public class Material {

    String id;
    String name;
    String companyName;
    String description;
    String price;
    String quantity;
    String imageUrl;
    String userId;
    String personName;

    public Material() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompany(String company) {
        this.companyName = company;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setQty(String qty) {
        this.quantity = qty;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.imageUrl = url;
    }

    public String getSupplierId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSupplierName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }
}
