// Stand-in for the host server's functional privilege check. Not deployed.
package com.wm.app.tn.portal;

import com.wm.app.b2b.server.InvokeState;
import com.wm.app.b2b.server.User;

public class RoleBasedAccess {

    /** True only when the current user was granted the privilege; no user passes by default. */
    public static boolean testFunctionalPrivilege(String privilege) {
        User user = InvokeState.getCurrentUser();
        return user != null && user.hasFunctionalPrivilege(privilege);
    }
}
