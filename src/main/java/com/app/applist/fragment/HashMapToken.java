package com.app.applist.fragment;

import java.util.HashMap;

import types.TypeHolder;

public final class HashMapToken extends TypeHolder<HashMap<String, Object>> {}
