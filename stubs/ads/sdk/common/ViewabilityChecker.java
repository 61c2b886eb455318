package ads.sdk.common;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the 메조 ad SDK's viewability measurement, which can't be had here: it measures
 * nothing, so its listener is never called.
 */
public class ViewabilityChecker {
    public interface ViewAbleListener {
        void visible(int currentpercent);

        void hide();

        void impression();
    }

    public ViewabilityChecker(Context context) {
    }

    public void setImpressionCheckTime(int time) {
    }

    public void setViewAbleListener(ViewAbleListener listener) {
    }

    public void request(View view) {
    }

    public void getViewPercentCheck() {
    }

    public void resetOldStatus() {
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
    }

    public void destroy() {
    }
}
