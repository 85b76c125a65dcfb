/*
 * Reports whether the device has a Wi-Fi or mobile data connection that is either up or still
 * being set up, using the connectivity service the caller passes in.
 */
package cyvanex.com.Connection;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecking {
    public boolean isOnline(ConnectivityManager cm) {
        NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Devices without a given radio return null for that network type
        if ((netInfo != null && netInfo.isConnectedOrConnecting()) || (mobNetInfo != null && mobNetInfo.isConnectedOrConnecting())) {
            // A network that is only connecting still counts, so true can come back before data
            // can flow.
            return true;
        }
        return false;
    }
}
