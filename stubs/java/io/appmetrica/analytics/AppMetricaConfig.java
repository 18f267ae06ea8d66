// Stand-in for AppMetrica (io.appmetrica.analytics): only what this app calls.
package io.appmetrica.analytics;

public class AppMetricaConfig {

    public final String apiKey;
    public final String appVersion;
    public final Integer sessionTimeout;
    public final Boolean dataSendingEnabled;
    public final Boolean crashReporting;
    public final Boolean nativeCrashReporting;
    public final String deviceType;

    private AppMetricaConfig(Builder builder) {
        this.apiKey = builder.apiKey;
        this.appVersion = builder.appVersion;
        this.sessionTimeout = builder.sessionTimeout;
        this.dataSendingEnabled = builder.dataSendingEnabled;
        this.crashReporting = builder.crashReporting;
        this.nativeCrashReporting = builder.nativeCrashReporting;
        this.deviceType = builder.deviceType;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {
        private final String apiKey;
        private String appVersion;
        private Integer sessionTimeout;
        private Boolean dataSendingEnabled;
        private Boolean crashReporting;
        private Boolean nativeCrashReporting;
        private String deviceType;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder withSessionTimeout(int sessionTimeout) {
            this.sessionTimeout = sessionTimeout;
            return this;
        }

        public Builder withDataSendingEnabled(boolean dataSendingEnabled) {
            this.dataSendingEnabled = dataSendingEnabled;
            return this;
        }

        public Builder withCrashReporting(boolean crashReporting) {
            this.crashReporting = crashReporting;
            return this;
        }

        public Builder withNativeCrashReporting(boolean nativeCrashReporting) {
            this.nativeCrashReporting = nativeCrashReporting;
            return this;
        }

        public Builder withDeviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public AppMetricaConfig build() {
            return new AppMetricaConfig(this);
        }
    }
}
