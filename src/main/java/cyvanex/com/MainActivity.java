/*
 * Single screen that sends the form's fields to a Retrofit web service and shows each outcome as a
 * toast. onCreate builds the client, styles and wires the form's children, then appends a
 * RecyclerView, and onClick picks the request by button id. Told reports success or failure and,
 * after signup or login, stores the email that later requests send. Listed reuses Told's failure
 * path but parses the body into customers for the list.
 */
package cyvanex.com;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;

import cyvanex.com.adapter.NumberListAdapter;
import cyvanex.com.interaface.RetrofitInterface;
import cyvanex.com.model.CustomerListBase;
import cyvanex.com.model.CustomerListChild;
import cyvanex.com.singleton.AppManager;
import cyvanex.com.singleton.Constants;
import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MainActivity extends Activity implements View.OnClickListener {
    private static final String FONT = "fonts/DejaVuSans.ttf";

    private SharedPreferences preferences;
    private RetrofitInterface retrofitInterface;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The endpoint is read once here from PREF_URL, falling back to RetrofitInterface.url, so
        // a changed preference takes effect only in a newly created activity.
        retrofitInterface = new RestAdapter.Builder()
                .setEndpoint(preferences.getString(Constants.PREF_URL, RetrofitInterface.url))
                .build().create(RetrofitInterface.class);
        ViewGroup form = findViewById(R.id.form);
        // Precondition: every child of form that is not a Button must be an EditText, or the cast
        // in the else branch fails.
        for (int i = 0; i < form.getChildCount(); i++) {
            View view = form.getChildAt(i);
            if (view instanceof Button) {
                AppManager.getInstance().setCustomFontButton(this, (Button) view, FONT);
                view.setOnClickListener(this);
            } else {
                AppManager.getInstance().setCustomFontEditText(this, (EditText) view, FONT);
            }
        }
        // Added only after the loop, so the loop never casts the RecyclerView to EditText; it also
        // stays the form's last child.
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        form.addView(recyclerView);
    }

    @Override
    public void onClick(View view) {
        // Checked first, so while offline no field is read and no request is sent.
        if (!AppManager.getInstance().isNetwork(this)) {
            tell("No network connection");
            return;
        }
        int id = view.getId();
        String key = getString(R.string.key);
        String email = text(R.id.email);
        // Email saved by the last successful signup or login, or an empty string if there is none;
        // add, customers, appointments and pay all send it instead of the email field.
        String keptEmail = preferences.getString(Constants.PREF_EMAIL, "");
        if (id == R.id.signup) {
            retrofitInterface.signup(key, email, text(R.id.password), new Told("Signed up", email));
        } else if (id == R.id.login) {
            retrofitInterface.login(key, email, text(R.id.password), new Told("Logged in", email));
        } else if (id == R.id.add) {
            // Stamped with the device's current local time; add reads no city, paymentId or amount
            // field.
            retrofitInterface.addData(key, text(R.id.name), keptEmail, text(R.id.date), text(R.id.time), text(R.id.desc),
                    text(R.id.mobile), DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()).toString(),
                    new Told("Customer added", null));
        } else if (id == R.id.customers) {
            retrofitInterface.viewCustomers(key, keptEmail, new Listed());
        } else if (id == R.id.appointments) {
            retrofitInterface.viewAptByDate(key, keptEmail, text(R.id.date), new Listed());
        } else if (id == R.id.pay) {
            retrofitInterface.addPaymentDetails(key, text(R.id.name), keptEmail, text(R.id.city),
                    text(R.id.mobile), text(R.id.paymentId), text(R.id.amount), new Told("Payment saved", null));
        }
    }

    /**
     * Reads the current text of the view with this id, which must be an EditText in this layout.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    private void tell(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Callback for requests whose body is ignored: done is the success message, and keepEmail,
     * when not null, replaces the stored email.
     */
    private class Told implements Callback<Response> {
        private final String done, keepEmail;

        Told(String done, String keepEmail) {
            this.done = done;
            this.keepEmail = keepEmail;
        }

        @Override
        public void success(Response response, Response raw) {
            // Only signup and login pass an email, so a failed login or any other request leaves
            // the stored email unchanged.
            if (keepEmail != null) {
                preferences.edit().putString(Constants.PREF_EMAIL, keepEmail).apply();
            }
            tell(done);
        }

        @Override
        public void failure(RetrofitError error) {
            tell("Failed: " + error.getMessage());
        }
    }

    /**
     * Inherits Told's failure toast; the null done and keepEmail are never read because success is
     * overridden.
     */
    private class Listed extends Told {
        Listed() {
            super(null, null);
        }

        @Override
        public void success(Response response, Response raw) {
            try {
                // The raw body stream is parsed as CustomerListBase and its child list becomes the
                // adapter's data; a stream or parse error, including a null list, ends in the
                // catch as a Failed toast.
                ArrayList<CustomerListChild> list = new Gson().fromJson(new InputStreamReader(response.getBody().in()),
                        CustomerListBase.class).getCustomerListChildArrayList();
                recyclerView.setAdapter(new NumberListAdapter(MainActivity.this, list, String.valueOf(list.size())));
                tell(list.size() + " found");
            } catch (Exception e) {
                tell("Failed: " + e.getMessage());
            }
        }
    }
}
