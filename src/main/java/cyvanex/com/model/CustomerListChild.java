package cyvanex.com.model;

import com.google.gson.annotations.SerializedName;

public class CustomerListChild {

    private String name;
    private String amount;
    private String date;
    private String time;
    @SerializedName("des")
    private String desc;
    private String mobile;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getDesc() {
        return desc;
    }

    public String getMobile() {
        return mobile;
    }

}
