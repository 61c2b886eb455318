package ads.sdk.api.adid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for the 메조 ad SDK's advertising-id lookup, which can't be had here (the id comes from
 * Play services): it answers later on the main thread with one random id for the process.
 */
public class AdIdRequester {
    private static final String PROCESS_ID = UUID.randomUUID().toString();
    private final AdIdListener listener;

    public AdIdRequester(Context context, AdIdListener listener) {
        this.listener = listener;
    }

    public void request() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdid(new AdIdClient.AdIdInfo(PROCESS_ID)));
    }
}
