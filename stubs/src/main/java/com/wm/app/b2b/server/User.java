// Stand-in for a user of the host server, with the functional privileges the server granted it. Not deployed.
package com.wm.app.b2b.server;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class User {
    private final String name;
    private final Set<String> functionalPrivileges;

    public User(String name, String... functionalPrivileges) {
        this.name = name;
        this.functionalPrivileges = new HashSet<String>(Arrays.asList(functionalPrivileges));
    }

    public String getName() {
        return name;
    }

    public boolean hasFunctionalPrivilege(String privilege) {
        return functionalPrivileges.contains(privilege);
    }
}
