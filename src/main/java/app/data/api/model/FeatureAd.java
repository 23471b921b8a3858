/*
 * Plain holder for one featured ad, filled through its setters and read back through its getters;
 * no method checks or converts a value, so whatever text was set is returned unchanged.
 */
package app.data.api.model;

/**
 * One featured ad. The list shows the company name as the ad's name. Every value is held as the
 * String the server sent; unset fields stay null.
 */
public class FeatureAd {

    String id;
    String companyName;
    String description;
    String image;
    /**
     * Budget, applied count and rate stay text, so any arithmetic on them needs the caller to
     * parse them first.
     */
    String budget;
    String appliedCount;
    String rate;
    String leftDays;
    String adLength;

    /**
     * Leaves every field null; each getter returns null until its setter has run.
     */
    public FeatureAd() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Returns the same field as getCompanyName, so setCompanyName sets both; there is no separate
     * name field.
     */
    public String getName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    /**
     * Same field as getImage; setImage changes both.
     */
    public String getImageUrl() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getAppliedCount() {
        return appliedCount;
    }

    public void setAppliedCount(String appliedCount) {
        this.appliedCount = appliedCount;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getLeftDays() {
        return leftDays;
    }

    public void setLeftDays(String leftDays) {
        this.leftDays = leftDays;
    }

    public String getAdLength() {
        return adLength;
    }

    public void setAdLength(String adLength) {
        this.adLength = adLength;
    }
}
