package util;

public final class Config {
    public static int value;

    private Config() {
    }
}
