package com.app.applist.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import jsonreflect.TypeCapture;

/**
 * Type token for a JSON array read as an ArrayList of string-keyed maps.
 */
public final class ArrayListMapTypeToken extends TypeCapture<ArrayList<HashMap<String, Object>>>
{

}
