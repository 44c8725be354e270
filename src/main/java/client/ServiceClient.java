package client;

import android.content.Context;

/** The app's API client; it is created once, for the application context. */
public class ServiceClient {
    public final Context context;

    public ServiceClient(Context context) {
        this.context = context;
    }
}
