/*
 * Gson type token describing the list parsed from the folder reply.
 */
package com.app.browser;

import java.util.ArrayList;
import java.util.HashMap;

public final class FileListType
        extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {
}
