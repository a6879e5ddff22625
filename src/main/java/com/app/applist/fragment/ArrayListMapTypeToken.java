/*
 * Carries the ArrayList<HashMap<String, Object>> generic type for Gson's fromJson.
 */
package com.app.applist.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ArrayListMapTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>>
{

}
