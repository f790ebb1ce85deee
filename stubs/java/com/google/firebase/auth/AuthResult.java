// Stand-in for Firebase Auth's AuthResult (com.google.firebase.auth.AuthResult): the result of a sign-in, which the
// app only waits for.
package com.google.firebase.auth;

public class AuthResult {
}
