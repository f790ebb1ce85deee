// Stand-in for FirebaseUI-Auth's AuthUI (com.firebase.ui.auth.AuthUI): INSTANCES holds one AuthUI per FirebaseApp,
// SUPPORTED_PROVIDERS the provider ids it supports, app the app it signs in to. IdpConfig is one sign-in provider (two
// configs are equal when their provider ids are); its email, Google and phone builders make one.
package com.firebase.ui.auth;

import com.google.firebase.FirebaseApp;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Set;

public class AuthUI {

    public static final IdentityHashMap<FirebaseApp, AuthUI> INSTANCES = new IdentityHashMap<>();

    public static final Set<String> SUPPORTED_PROVIDERS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "google.com", "facebook.com", "twitter.com", "github.com", "password", "phone", "anonymous")));

    public final FirebaseApp app;

    public AuthUI(FirebaseApp app) {
        this.app = app;
    }

    public static class IdpConfig implements Serializable {

        public final String providerId;

        IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IdpConfig && providerId.equals(((IdpConfig) o).providerId);
        }

        @Override
        public int hashCode() {
            return providerId.hashCode();
        }

        public static class EmailBuilder {
            public IdpConfig build() {
                return new IdpConfig("password");
            }
        }

        public static class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig("google.com");
            }
        }

        public static class PhoneBuilder {
            public IdpConfig build() {
                return new IdpConfig("phone");
            }
        }
    }
}
