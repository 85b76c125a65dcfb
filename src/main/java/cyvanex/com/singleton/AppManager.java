/*
 * Process-wide helper reached through getInstance. It loads fonts from assets, reads a whole file
 * as text, and checks connectivity by handing the system ConnectivityManager to NetworkChecking.
 * It holds no per-instance state, so the single instance only groups these utilities.
 */
package cyvanex.com.singleton;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

import cyvanex.com.Connection.NetworkChecking;

public class AppManager {
    private static AppManager instance = null;
    private static final int FADE_TIME = 400;


    protected AppManager() {
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * newFont is a path relative to the assets folder; a new Typeface is loaded on every call, and
     * createFromAsset throws when the asset is missing.
     */
    public void setCustomFont(Context context, TextView textView, String newFont) {
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), newFont);
        textView.setTypeface(typeFace);
    }

    public void setCustomFontEditText(Context context, EditText editText, String newFont) {
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), newFont);
        editText.setTypeface(typeFace);
    }

    public void setCustomFontButton(Context context, Button button, String newFont) {
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), newFont);
        button.setTypeface(typeFace);
    }

    /**
     * Returns null when the file cannot be opened, mapped or decoded, because every exception is
     * caught and printed.
     */
    public String getJsonStringFromFile(File file) {
        String jsonString = null;
        FileInputStream fisFile;
        try {
            fisFile = new FileInputStream(file);
            try {
                FileChannel channelFile = fisFile.getChannel();
                // Maps the whole file read-only from offset 0 and decodes it with the platform
                // default charset, so the result is the file's full text.
                MappedByteBuffer mappedByteBuffer = channelFile.map(FileChannel.MapMode.READ_ONLY, 0, channelFile.size());
                jsonString = Charset.defaultCharset().decode(mappedByteBuffer).toString();
            } finally {
                // Runs even when mapping or decoding fails, so the stream is always closed once
                // opened.
                fisFile.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    public boolean isNetwork(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkChecking networkChecking = new NetworkChecking();
        return networkChecking.isOnline(connectivityManager);
    }
}
