// Stand-in for Google Fit (play-services-fitness; not served here): builders keep what they are given, and every call to the Fit service fails as not connected.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The Fit data a sign-in asks access to, as OAuth scopes. */
public class FitnessOptions implements GoogleSignInOptionsExtension {

    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final Set<String> scopes;

    private FitnessOptions(Set<String> scopes) {
        this.scopes = scopes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return GoogleSignInOptionsExtension.FITNESS;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("scopes", new ArrayList<>(scopes));
        return bundle;
    }

    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> result = new ArrayList<>();
        for (String scope : scopes) {
            result.add(new Scope(scope));
        }
        return result;
    }

    public static final class Builder {

        private final Set<String> scopes = new LinkedHashSet<>();

        public Builder addDataType(DataType dataType, int access) {
            scopes.add(scope(dataType.getScopeCategory(), access));
            return this;
        }

        public Builder accessActivitySessions(int access) {
            scopes.add(scope("activity", access));
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(scopes);
        }

        private static String scope(String category, int access) {
            // Any access value other than ACCESS_WRITE gives a read scope in this stub, while
            // Google Fit's builder rejects values other than ACCESS_READ and ACCESS_WRITE with an
            // IllegalArgumentException.
            return "https://www.googleapis.com/auth/fitness." + category + (access == ACCESS_WRITE ? ".write" : ".read");
        }
    }
}
