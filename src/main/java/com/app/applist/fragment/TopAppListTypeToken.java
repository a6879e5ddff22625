/*
 * Gives Gson the full generic type of a list of string-keyed maps.
 */
package com.app.applist.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class TopAppListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
