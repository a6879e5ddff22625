package com.app.applist.fragment;

import java.util.HashMap;

import jsonreflect.TypeCapture;

/**
 * Its type is passed to JsonMapper.fromJson to read the whole response body as a string-keyed map.
 */
public final class ObjectMapTypeToken extends TypeCapture<HashMap<String, Object>>
{

}
