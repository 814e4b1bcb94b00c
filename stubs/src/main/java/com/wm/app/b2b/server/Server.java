// Stand-in for the host server. Not deployed.
package com.wm.app.b2b.server;

import java.io.File;

public class Server {
    /** System property naming the server home; the working directory when unset. */
    public static final String HOME_PROPERTY = "server.home";

    public static Resources getResources() {
        return new Resources(new File(System.getProperty(HOME_PROPERTY, System.getProperty("user.dir"))));
    }
}
