/*
 * Gson type token describing a single string-keyed object map.
 */
package com.app.browser;

import java.util.HashMap;

public final class MapValueType extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {
}
