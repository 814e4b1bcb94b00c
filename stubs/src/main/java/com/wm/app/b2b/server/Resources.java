// Stand-in for the host server's folders. Not deployed.
package com.wm.app.b2b.server;

import java.io.File;

public class Resources {
    private final File home;

    Resources(File home) {
        this.home = home;
    }

    /** The config folder of an installed package: server home/packages/name/config. */
    public File getPackageConfigDir(String packageName) {
        return new File(new File(new File(home, "packages"), packageName), "config");
    }
}
