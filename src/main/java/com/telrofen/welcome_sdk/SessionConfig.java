/*
 * Immutable bundle of six optional strings that open an onboarding session. Values are gathered on
 * the nested Builder, whose setters each store one value and return the same builder so calls
 * chain; build then copies the builder's current values into a new SessionConfig, and the getters
 * hand them back unchanged. A value never set comes back as null.
 */
package com.telrofen.welcome_sdk;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * What an onboarding session is opened with. Every field is optional; built with Builder, as the
 * delayed onboarding does when it rebuilds a session saved offline.
 */
@Keep
public final class SessionConfig {
    @Nullable private final String interviewId;
    @Nullable private final String configurationId;
    @Nullable private final String queueName;
    @Nullable private final String externalId;
    @Nullable private final String externalCustomerId;
    @Nullable private final String externalToken;

    /**
     * Private, so Builder.build is the only way in; the values are copied at this moment, so later
     * setter calls on the same builder leave this config as it was.
     */
    private SessionConfig(Builder builder) {
        this.interviewId = builder.interviewId;
        this.configurationId = builder.configurationId;
        this.queueName = builder.queueName;
        this.externalId = builder.externalId;
        this.externalCustomerId = builder.externalCustomerId;
        this.externalToken = builder.externalToken;
    }

    @Nullable
    public String getInterviewId() {
        return interviewId;
    }

    @Nullable
    public String getConfigurationId() {
        return configurationId;
    }

    @Nullable
    public String getQueueName() {
        return queueName;
    }

    @Nullable
    public String getExternalId() {
        return externalId;
    }

    @Nullable
    public String getExternalCustomerId() {
        return externalCustomerId;
    }

    @Nullable
    public String getExternalToken() {
        return externalToken;
    }

    /**
     * A builder may be reused: calling build twice gives two separate configs, and a field set
     * twice keeps its last value, e.g. setQueueName("a") then setQueueName("b") builds with "b".
     */
    @Keep
    public static final class Builder {
        private String interviewId;
        private String configurationId;
        private String queueName;
        private String externalId;
        private String externalCustomerId;
        private String externalToken;

        /**
         * Passing null clears a value set earlier, since the field is overwritten as given.
         */
        public Builder setInterviewId(@Nullable String interviewId) {
            this.interviewId = interviewId;
            return this;
        }

        public Builder setConfigurationId(@Nullable String configurationId) {
            this.configurationId = configurationId;
            return this;
        }

        public Builder setQueueName(@Nullable String queueName) {
            this.queueName = queueName;
            return this;
        }

        public Builder setExternalId(@Nullable String externalId) {
            this.externalId = externalId;
            return this;
        }

        public Builder setExternalCustomerId(@Nullable String externalCustomerId) {
            this.externalCustomerId = externalCustomerId;
            return this;
        }

        public Builder setExternalToken(@Nullable String externalToken) {
            this.externalToken = externalToken;
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }
}
