/*
 * Captures one event's source, type, status and data. run executes on the worker thread BannerView
 * starts and only posts an EventPoster to the banner's main-looper handler, so the listener is
 * called there.
 */
package app.banner;

import com.mmc.man.data.AdData;

class EventTask implements Runnable {
    final BannerView banner;
    final AdData adData;
    final Object source;
    final String type;
    final String status;
    final String jsonDataString;

    EventTask(BannerView banner, AdData adData, Object source, String type, String status, String jsonDataString) {
        this.banner = banner;
        this.adData = adData;
        this.source = source;
        this.type = type;
        this.status = status;
        this.jsonDataString = jsonDataString;
    }

    @Override
    public void run() {
        banner.eventHandler.post(new EventPoster(this));
    }
}
