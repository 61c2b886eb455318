package ads.sdk.common;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the 메조 ad SDK's MRAID scroll measurement, which can't be had here: it measures
 * nothing, so its listener is never called.
 */
public class MraidScrollChecker {
    public interface MraidScrollListener {
        void percent(int currentpercent);

        void visible(int currentpercent);

        void hide();
    }

    public MraidScrollChecker(Context context) {
    }

    public void setMraidScrollListener(MraidScrollListener listener) {
    }

    public void request(View view) {
    }

    public void visibleCheck() {
    }

    public void getViewPercentCheck() {
    }

    public void resetStatus() {
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
    }

    public void destroy() {
    }
}
