// Stand-in for the host server's pipeline access. Not deployed.
package com.wm.data;

public class ValuesEmulator {

    /** The named value as a String, or null when absent. */
    public static String getString(IData pipeline, String key) {
        Object value = pipeline.values.get(key);
        return value == null ? null : value.toString();
    }

    public static void put(IData pipeline, String key, Object value) {
        pipeline.values.put(key, value);
    }
}
