/*
 * Holds a category's id, name and code; the no-arg constructor leaves all three null until the
 * setters run, and only id and name can be read back.
 */
package app.social.data.model;

/**
 * One post category from get_category_popular. Unset fields stay null.
 */
public class Category {

    String id;
    String name;
    String catCode;

    public Category() {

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

    public void setCatCode(String catCode) {
        this.catCode = catCode;
    }
}
