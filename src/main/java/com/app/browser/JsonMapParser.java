package com.app.browser;

import java.util.HashMap;

import reflect.TypeToken;

public final class JsonMapParser extends TypeToken<HashMap<String, Object>> {


}
