package com.app.applist.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class TwoFragment$2 extends TypeToken<ArrayList<HashMap<String, Object>>> {}
