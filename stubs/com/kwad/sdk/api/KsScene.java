// Stand-in for the Kuaishou ad SDK's request scene (the SDK is not served by any registry).
package com.kwad.sdk.api;

public class KsScene {
    public static class Builder {
        public Builder(long posId) {
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
