// Stand-in for the host server's log, written to standard error. Not deployed.
package com.wm.app.tn.err;

public class SystemLog2 {
    public static void log(int level, String message) {
        System.err.println("[" + level + "] " + message);
    }
}
