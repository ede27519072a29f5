// Stand-in for the Kuaishou ad SDK's play settings (the SDK is not served by any registry).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public static class Builder {
        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
