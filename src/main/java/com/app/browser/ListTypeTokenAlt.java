/*
 * Gson type token that parses JSON arrays into ArrayList<HashMap<String, Object>>.
 */
package com.app.browser;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ListTypeTokenAlt extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
