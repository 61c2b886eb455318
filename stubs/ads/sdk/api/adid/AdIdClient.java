package ads.sdk.api.adid;

/**
 * Stand-in for the 메조 ad SDK's advertising-id client, which can't be had here: only the id
 * record that AdIdRequester hands on.
 */
public class AdIdClient {
    public static class AdIdInfo {
        private final String id;

        AdIdInfo(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
