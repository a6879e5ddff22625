/*
 * Gson type token that maps JSON objects onto HashMap<String, Object>.
 */
package com.app.browser;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class SettingsMapToken extends TypeToken<HashMap<String, Object>> {

}
