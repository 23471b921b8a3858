package app.core.data.model;

/**
 * One active friend: id, display name, and how long ago they were last seen, both as text
 * (getTimestamp) and as a number (getIdleTime). Unset fields stay null, and the number 0.
 */
public class Friend {

    String id;
    String name;
    String companyName;
    String agoString;
    int agoInt;

    public Friend() {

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

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTimestamp() {
        return agoString;
    }

    public void setAgoString(String agoString) {
        this.agoString = agoString;
    }

    public int getIdleTime() {
        return agoInt;
    }

    public void setAgoInt(int agoInt) {
        this.agoInt = agoInt;
    }
}
