package util;

import android.webkit.MimeTypeMap;

import java.util.Locale;

public final class MimeTypes {
    private MimeTypes() {
    }

    /** The MIME type of a file by its extension; any type when the extension is unknown. */
    public static String getMimeType(String path) {
        int dot = path.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }
}
