/*
 * Main-thread end of the failure route: calls the banner listener's onAdFailCode with the ad id,
 * or with a fixed literal id when the ad data is null.
 */
package app.banner;

class FailEventPoster implements Runnable {
    final FailEventTask task;

    FailEventPoster(FailEventTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.adData != null)
            task.banner.listener.onAdFailCode(task.source, task.adData.getId(), task.type, task.status, task.jsonDataString);
        else
            task.banner.listener.onAdFailCode(task.source, "mezzobanner", task.type, task.status, task.jsonDataString);
    }
}
