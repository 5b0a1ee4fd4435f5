// Stand-in for Google Fit (play-services-fitness; not served here): builders keep what they are given, and every call to the Fit service fails as not connected.
package com.google.android.gms.fitness;

import com.google.android.gms.tasks.Task;

public class ConfigClient {

    ConfigClient() {
    }

    public Task<Void> disableFit() {
        return FitnessUnavailable.task();
    }
}
