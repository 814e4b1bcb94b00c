// Stand-in for the host server's pipeline: a set of named values. Not deployed.
package com.wm.data;

import java.util.LinkedHashMap;
import java.util.Map;

public class IData {
    final Map<String, Object> values = new LinkedHashMap<String, Object>();
}
