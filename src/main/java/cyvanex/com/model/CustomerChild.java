/*
 * Gson model for one customer entry, mapping its JSON "id" to partnerID; a missing id leaves zero.
 */
package cyvanex.com.model;

import com.google.gson.annotations.SerializedName;

public class CustomerChild {

    @SerializedName("id")
    private int partnerID;
    public int getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(int partnerID) {
        this.partnerID = partnerID;
    }

}
