/*
 * Extends the interface's nested Stub class and publishes a success result code of 0.
 */
package app.account.service;

public class AccountService extends AccountServiceInterface.Stub {

    public static final int RESULT_SUCCESS;

    static {
        // Assigned in a static block, so the field is not a compile-time constant and callers read
        // it at run time.
        RESULT_SUCCESS = 0;
    }
}
