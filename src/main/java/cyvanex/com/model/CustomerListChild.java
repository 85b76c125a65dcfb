/*
 * Holds one listed customer's name, appointment date and time, and mobile; with no setters, Gson
 * fills the fields by reflection.
 */
package cyvanex.com.model;

public class CustomerListChild {

    private String name;
    private String date;
    private String time;
    private String mobile;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getMobile() {
        return mobile;
    }

}
