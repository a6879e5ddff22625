package com.app.applist.fragment;

import java.util.ArrayList;

import types.TypeHolder;

public final class TwoFragment$3 extends TypeHolder<ArrayList<String>> {}
