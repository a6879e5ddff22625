package com.app.applist.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import types.TypeHolder;

public final class ArrayListHashMapToken extends TypeHolder<ArrayList<HashMap<String, Object>>> {}
