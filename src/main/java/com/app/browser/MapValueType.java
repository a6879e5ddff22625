package com.app.browser;

import java.util.HashMap;

public final class MapValueType extends ufeadu646u62eu62b.ufeddu628u640u642_2<HashMap<String, Object>> {
}
