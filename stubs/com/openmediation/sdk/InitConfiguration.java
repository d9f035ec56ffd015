// Stand-in for the OpenMediation ("Adtiming") ad SDK, which no registry serves: no ad is ever served.
package com.openmediation.sdk;

public class InitConfiguration {
    final String appKey;
    final boolean logEnable;

    private InitConfiguration(Builder builder) {
        appKey = builder.appKey;
        logEnable = builder.logEnable;
    }

    public static class Builder {
        private String appKey;
        private boolean logEnable;

        public Builder appKey(String key) {
            appKey = key;
            return this;
        }

        public Builder logEnable(boolean enable) {
            logEnable = enable;
            return this;
        }

        public InitConfiguration build() {
            return new InitConfiguration(this);
        }
    }
}
