package ads.sdk.common.manager;

import android.content.Context;
import android.os.Handler;

import com.mmc.man.data.AdData;

/**
 * Stand-in for the 메조 ad SDK's ad-call interval check, which can't be had here: every call is
 * allowed (message 1, sent to the handler).
 */
public class AdSharedManager {
    public void checkAdCall(Context context, AdData adData, Handler handler) {
        handler.sendEmptyMessage(1);
    }
}
