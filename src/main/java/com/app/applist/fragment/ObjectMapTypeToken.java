package com.app.applist.fragment;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * Its type is passed to Gson.fromJson to read the whole response body as a string-keyed map.
 */
public final class ObjectMapTypeToken extends TypeToken<HashMap<String, Object>>
{

}
