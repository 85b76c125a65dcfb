/*
 * Gson target for a response whose "list" array holds customer entries; the list stays null when
 * the JSON has no "list" key.
 */
package cyvanex.com.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerBase {

    @SerializedName("list")
    private ArrayList<CustomerChild> customerChildArrayList = null;

    public ArrayList<CustomerChild> getCustomerChildArrayList() {
        return customerChildArrayList;
    }

    public void setCustomerChildArrayList(ArrayList<CustomerChild> customerChildArrayList) {
        this.customerChildArrayList = customerChildArrayList;
    }

}
