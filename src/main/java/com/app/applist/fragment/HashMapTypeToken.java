/*
 * Carries the HashMap<String, Object> generic type through a Gson TypeToken for deserialization.
 */
package com.app.applist.fragment;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class HashMapTypeToken extends TypeToken<HashMap<String, Object>>
{

}
