/*
 * Gives Gson the full generic type of a list of strings.
 */
package com.app.applist.fragment;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class UrlListTypeToken extends TypeToken<ArrayList<String>> {}
