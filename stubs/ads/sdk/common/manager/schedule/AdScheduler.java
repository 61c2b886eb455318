package ads.sdk.common.manager.schedule;

import android.content.Context;

import com.mmc.man.data.AdData;

/**
 * Stand-in for the 메조 ad SDK's refresh scheduler, which can't be had here: it schedules nothing.
 */
public class AdScheduler {
    public interface ScheduleListener {
        void OnSchedule();
    }

    public void init(Context context, AdData adData) {
    }

    public void InifInfoData() {
    }

    public void schedule(boolean flag, ScheduleListener listener) {
    }

    public void cancel() {
    }
}
