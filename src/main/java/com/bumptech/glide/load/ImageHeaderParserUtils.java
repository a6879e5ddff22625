/*
 * Queries an ordered list of ImageHeaderParser instances for an image's type or orientation, from
 * either a stream or a ByteBuffer, and returns the first answer that is not the unknown value. The
 * stream overloads mark the stream once and reset it after every parser, so each parser starts
 * reading at the same byte. When the stream does not support mark, they first wrap it in a
 * RecyclableBufferedInputStream backed by the ArrayPool.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

public final class ImageHeaderParserUtils
{

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull ArrayPool arrayPool) throws IOException
    {
        // A null source yields UNKNOWN instead of an exception. An empty parser list gives the
        // same result through the final return.
        if (is == null)
        {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported())
        {
            is = new RecyclableBufferedInputStream(is, arrayPool);
        }
        // 5242880 is 5 × 1024 × 1024 bytes. A parser that reads past this limit may leave reset
        // unable to return to the mark.
        is.mark(5242880);
        final int length = parsers.size();
        for (int i = 0; i < length; i++)
        {
            final ImageHeaderParser parser = parsers.get(i);
            try
            {
                final ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN)
                {
                    return type;
                }
            }
            finally
            {
                // Reset runs in finally, so the stream is rewound both after a parser throws and
                // before a recognized type is returned.
                is.reset();
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable ByteBuffer buffer) throws IOException
    {
        if (buffer == null)
        {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        final int size = parsers.size();
        for (int i = 0; i < size; i++)
        {
            final ImageHeaderParser parser = parsers.get(i);
            // The buffer goes to each parser as is, with no rewind between parsers, unlike in the
            // buffer orientation overload.
            final ImageHeaderParser.ImageType type = parser.getType(buffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN)
            {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Uses the same mark-and-reset loop as the stream getType, with each parser also given
     * byteArrayPool. The first orientation other than UNKNOWN_ORIENTATION wins.
     */
    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException
    {
        if (is == null)
        {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        if (!is.markSupported())
        {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5242880);
        final int length = parsers.size();
        for (int i = 0; i < length; i++)
        {
            final ImageHeaderParser parser = parsers.get(i);
            try
            {
                final int orientation = parser.getOrientation(is, byteArrayPool);
                if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION)
                {
                    return orientation;
                }
            }
            finally
            {
                is.reset();
            }
        }

        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /** The same scheme for a buffer: each parser reads it from its start. */
    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, @Nullable ByteBuffer buffer, @NonNull ArrayPool arrayPool) throws IOException
    {
        if (buffer == null)
        {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        // Parser order decides the answer: an earlier parser's non-unknown orientation hides any
        // later one.
        for (ImageHeaderParser parser : parsers)
        {
            final int orientation = parser.getOrientation(ByteBufferUtil.rewind(buffer), arrayPool);
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION)
            {
                return orientation;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

}
