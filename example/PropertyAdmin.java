// Does the host server's part of one call to the admin service: makes USER the current user with the
// functional privileges listed after it, puts ACTION (and, for "change", the settings text read from
// standard input) into a pipeline, calls adminImpl.property and prints the pipeline's message and
// settings.
// Usage: java -cp target/classes:stubs/target/classes -Dserver.home=DIR example/PropertyAdmin.java ACTION USER [PRIVILEGE ...]
import com.wm.app.b2b.server.InvokeState;
import com.wm.app.b2b.server.User;
import com.wm.data.IData;
import com.wm.data.ValuesEmulator;

import java.util.Arrays;

import wm.EDIINT.portal.adminImpl;

public class PropertyAdmin {
    public static void main(String[] args) throws Exception {
        InvokeState.setCurrentUser(new User(args[1], Arrays.copyOfRange(args, 2, args.length)));
        IData pipeline = new IData();
        ValuesEmulator.put(pipeline, "action", args[0]);
        if ("change".equals(args[0])) {
            ValuesEmulator.put(pipeline, "settings", new String(System.in.readAllBytes()));
        }
        adminImpl.property(pipeline);
        System.out.println("message: " + ValuesEmulator.getString(pipeline, "message"));
        String settings = ValuesEmulator.getString(pipeline, "settings");
        if (settings != null) {
            System.out.print("settings:\n" + settings);
        }
    }
}
