/*
 * Declares an empty interface whose only member is an empty nested Stub class.
 */
package app.account.service;

public interface AccountServiceInterface {

    class Stub {
    }
}
