package com.app.browser;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeToken;

public final class ListTypeTokenAlt extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
