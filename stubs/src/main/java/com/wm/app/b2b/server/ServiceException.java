// Stand-in for the host server's service failure. Not deployed.
package com.wm.app.b2b.server;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
