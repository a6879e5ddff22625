package com.app.applist.fragment;

import java.util.HashMap;

import jsonreflect.TypeCapture;

/**
 * Type token for HashMap<String, Object>, the same type argument as HashMapTypeToken and
 * ObjectMapTypeToken.
 */
public final class MapTypeToken extends TypeCapture<HashMap<String, Object>>
{

}
