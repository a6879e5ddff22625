package com.app.browser;

import java.util.HashMap;

public final class SingleMapType extends ufeadu646u62eu62b.ufeddu628u640u642_2<HashMap<String, Object>> {
}
