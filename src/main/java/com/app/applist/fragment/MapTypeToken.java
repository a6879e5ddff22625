package com.app.applist.fragment;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * Type token for HashMap<String, Object>, the same type argument as HashMapTypeToken and
 * ObjectMapTypeToken.
 */
public final class MapTypeToken extends TypeToken<HashMap<String, Object>>
{

}
