package com.app.browser;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeToken;

public final class ListTypeTokenC extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
