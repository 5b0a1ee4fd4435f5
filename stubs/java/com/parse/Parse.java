// Stand-in for the Parse Android SDK (com.parse; the parts used are not served here): objects live in memory in this process, and calls that need the Parse server answer CONNECTION_FAILED.
package com.parse;

import android.content.Context;

public class Parse {

    private static Configuration configuration;

    public static void initialize(Configuration configuration) {
        Parse.configuration = configuration;
    }

    public static final class Configuration {

        final Context context;
        final String server;
        final String applicationId;

        private Configuration(Builder builder) {
            context = builder.context;
            server = builder.server;
            applicationId = builder.applicationId;
        }

        public static final class Builder {

            private final Context context;
            private String server;
            private String applicationId;

            public Builder(Context context) {
                this.context = context;
            }

            public Builder server(String server) {
                this.server = server;
                return this;
            }

            public Builder applicationId(String applicationId) {
                this.applicationId = applicationId;
                return this;
            }

            public Configuration build() {
                return new Configuration(this);
            }
        }
    }
}
