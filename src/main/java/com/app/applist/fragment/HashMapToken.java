/*
 * Gson type token for reading a JSON object as HashMap<String, Object>.
 */
package com.app.applist.fragment;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class HashMapToken extends TypeToken<HashMap<String, Object>> {}
