/*
 * Keeps one lazily created ServiceClient for the process: getClient builds it on the first call
 * and returns that same object afterwards, ignoring later contexts. Because the method is
 * synchronized, concurrent first calls cannot build two.
 */
package provider;

import android.content.Context;

import client.ServiceClient;

/** Hands out the one ServiceClient of the process. */
public final class ServiceClientProvider {
    private static final ServiceClientProvider INSTANCE = new ServiceClientProvider();

    private ServiceClient client;

    public static ServiceClientProvider getInstance() {
        return INSTANCE;
    }

    public synchronized ServiceClient getClient(Context context) {
        if (client == null) {
            client = new ServiceClient(context.getApplicationContext());
        }
        return client;
    }
}
