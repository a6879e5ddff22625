/*
 * Gson type token describing a list of string-keyed object maps.
 */
package com.app.browser;

import java.util.ArrayList;
import java.util.HashMap;

public final class DownloadListType
        extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {
}
