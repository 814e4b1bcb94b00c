// Stand-in for the host server's state of the current call. Not deployed.
package com.wm.app.b2b.server;

public class InvokeState {
    private static User currentUser;

    /** The server's side sets the user before it calls a service. */
    public static void setCurrentUser(User user) {
        currentUser = user;
    }

    public static User getCurrentUser() {
        return currentUser;
    }
}
