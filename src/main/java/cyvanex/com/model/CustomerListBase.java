/*
 * Gson target that reads the JSON array under the "mobile" key into CustomerListChild objects, the
 * type the number list adapter displays; the list stays null when the key is absent.
 */
package cyvanex.com.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerListBase {

    @SerializedName("mobile")
    private ArrayList<CustomerListChild> customerListChildArrayList = null;

    public ArrayList<CustomerListChild> getCustomerListChildArrayList() {
        return customerListChildArrayList;
    }

    public void setCustomerListChildArrayList(ArrayList<CustomerListChild> customerListChildArrayList) {
        this.customerListChildArrayList = customerListChildArrayList;
    }

}
