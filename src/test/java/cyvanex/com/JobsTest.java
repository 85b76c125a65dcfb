/*
 * Robolectric tests that drive MainActivity against a local Python stub service, clicking buttons
 * and checking the resulting toasts, list rows and stored preferences. One stub process serves
 * every test. Each test points PREF_URL at that process before building the activity, because the
 * activity reads the endpoint only when it is created. The call helper fills fields, clicks a
 * button and waits for a toast, while list and rows read the RecyclerView that the activity
 * appends to its form.
 */
package cyvanex.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.*;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import cyvanex.com.singleton.*;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private static Process webservice;
    private static String url;
    private SharedPreferences preferences;
    private MainActivity activity;

    @BeforeClass
    public static void startWebservice() throws IOException {
        // Port argument 0 and the first stdout line: the stub is expected to print its listening
        // port, which becomes part of the base URL.
        webservice = new ProcessBuilder("python3", "stubs/webservice.py", "0").start();
        url = "http://127.0.0.1:" + new BufferedReader(new InputStreamReader(webservice.getInputStream())).readLine()
                + "/salon/webservice";
    }

    @AfterClass
    public static void stopWebservice() {
        webservice.destroy();
    }

    @Before
    public void launch() {
        Context application = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(application);
        // Written before buildActivity because onCreate reads PREF_URL only once.
        preferences.edit().putString(Constants.PREF_URL, url).commit();
        Intent start = application.getPackageManager().getLaunchIntentForPackage("cyvanex.com");
        activity = Robolectric.buildActivity(MainActivity.class, start).setup().get();
    }

    @Test
    public void logInKeepsEmailOnlyWhenAccepted() throws Exception {
        assertEquals("Signed up", call(R.id.signup, R.id.email, "ann@x", R.id.password, "pw"));
        // Cleared so the next assertion shows that a failed login stores nothing; the email field
        // still holds ann@x from the signup call.
        preferences.edit().remove(Constants.PREF_EMAIL).commit();
        assertTrue(call(R.id.login, R.id.password, "wrong").startsWith("Failed"));
        assertNull(preferences.getString(Constants.PREF_EMAIL, null));
        assertEquals("Logged in", call(R.id.login, R.id.password, "pw"));
        assertEquals("ann@x", preferences.getString(Constants.PREF_EMAIL, null));
    }

    @Test
    public void addedCustomersAreListedDialledAndFoundByDate() throws Exception {
        call(R.id.signup, R.id.email, "bea@x", R.id.password, "x");
        call(R.id.add, R.id.name, "Cara", R.id.date, "2026-12-20", R.id.time, "10:00", R.id.mobile, "5550101");
        call(R.id.add, R.id.name, "Dina", R.id.date, "2026-12-21", R.id.time, "11:30", R.id.mobile, "5550102");
        // customers sends the email stored by signup, so both added rows come back.
        assertEquals("2 found", call(R.id.customers));
        assertEquals("Cara 2026-12-20 10:00 Dina 2026-12-21 11:30", rows());
        // Child 1 is the second row, Dina, so the dial intent carries her number 5550102.
        list().getChildAt(1).findViewById(R.id.buttonSend).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:5550102", dial.getAction() + " " + dial.getData());
        // No fields are set, so the date field still holds 2026-12-21 from the last add, and only
        // Dina matches.
        call(R.id.appointments);
        assertEquals("Dina 2026-12-21 11:30", rows());
    }

    @Test
    public void paymentIsSaved() throws Exception {
        // Only amount and paymentId are filled; the fresh activity sends name, city and mobile as
        // empty strings.
        assertEquals("Payment saved", call(R.id.pay, R.id.amount, "250", R.id.paymentId, "PAY-1"));
    }

    @Test
    public void offlineTellsTheUser() throws Exception {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertEquals("No network connection", call(R.id.signup));
    }

    @Test
    public void fieldsAndButtonsGetTheFont() {
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/DejaVuSans.ttf");
        assertEquals(font, ((TextView) activity.findViewById(R.id.email)).getTypeface());
        assertEquals(font, ((TextView) activity.findViewById(R.id.pay)).getTypeface());
    }

    @Test
    public void readsJsonFileOrNullWhenMissing() throws Exception {
        File file = File.createTempFile("customers", ".json");
        Files.write(file.toPath(), "{}".getBytes());
        // Returns the whole file as a string; once the file is deleted, the same call is expected
        // to return null rather than throw.
        assertEquals("{}", AppManager.getInstance().getJsonStringFromFile(file));
        file.delete();
        assertNull(AppManager.getInstance().getJsonStringFromFile(file));
    }

    /**
     * Takes alternating view ids and texts, clears old toasts and clicks. It then polls up to 250
     * times at 20 ms each, about 5 seconds, idling the main looper so the Retrofit callback can
     * post its toast, and returns the latest toast's text.
     */
    private String call(int button, Object... idsAndTexts) throws Exception {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        for (int i = 0; i < 250 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private ViewGroup list() {
        ViewGroup form = activity.findViewById(R.id.form);
        // The RecyclerView is the form's last child because onCreate adds it after the inflated
        // fields.
        return (ViewGroup) form.getChildAt(form.getChildCount() - 1);
    }

    private String rows() {
        // Joins the name, date and time of every row with single spaces, so two rows give six
        // words.
        String rows = "";
        for (int i = 0; i < list().getChildCount(); i++) {
            for (int id : new int[] {R.id.textViewName, R.id.textViewDate, R.id.textViewTime}) {
                rows += " " + ((TextView) list().getChildAt(i).findViewById(id)).getText();
            }
        }
        return rows.trim();
    }
}
