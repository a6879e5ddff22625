/*
 * Gson type token for ArrayList<HashMap<String, Object>>, used when parsing JSON lists.
 */
package com.app.browser;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ListTypeTokenC extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
