/*
 * Runs on the main thread after EventTask posts it and delivers one event to the banner's
 * listener, passing the ad id, or a fixed literal id when the ad data is null.
 */
package app.banner;

class EventPoster implements Runnable {
    final EventTask task;

    EventPoster(EventTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.adData != null)
            task.banner.listener.onAdEvent(task.source, task.adData.getId(), task.type, task.status, task.jsonDataString);
        else
            task.banner.listener.onAdEvent(task.source, "mezzobanner", task.type, task.status, task.jsonDataString);
    }
}
