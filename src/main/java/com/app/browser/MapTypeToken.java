/*
 * Gson type token that reads JSON objects as HashMap<String, Object>.
 */
package com.app.browser;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTypeToken extends TypeToken<HashMap<String, Object>> {
}
