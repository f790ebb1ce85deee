// Stand-in for FirebaseUI-Auth's AuthUI (com.firebase.ui.auth.AuthUI): f holds one AuthUI per FirebaseApp
// (INSTANCES), c the provider ids it supports (SUPPORTED_PROVIDERS), a_4 the app it signs in to. IdpConfig is one
// sign-in provider (e_3 is its provider id; two configs are equal when their ids are); its builders c (email),
// e_2 (Google) and d_2 (phone) make one with a().
package com.firebase.ui.auth;

import com.google.firebase.FirebaseApp;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Set;

public class AuthUI {

    public static final IdentityHashMap<FirebaseApp, AuthUI> f = new IdentityHashMap<>();

    public static final Set<String> c = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "google.com", "facebook.com", "twitter.com", "github.com", "password", "phone", "anonymous")));

    public final FirebaseApp a_4;

    public AuthUI(FirebaseApp app) {
        a_4 = app;
    }

    public static class IdpConfig implements Serializable {

        public final String e_3;

        IdpConfig(String providerId) {
            e_3 = providerId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IdpConfig && e_3.equals(((IdpConfig) o).e_3);
        }

        @Override
        public int hashCode() {
            return e_3.hashCode();
        }

        public static class c {
            public IdpConfig a() {
                return new IdpConfig("password");
            }
        }

        public static class e_2 {
            public IdpConfig a() {
                return new IdpConfig("google.com");
            }
        }

        public static class d_2 {
            public IdpConfig a() {
                return new IdpConfig("phone");
            }
        }
    }
}
