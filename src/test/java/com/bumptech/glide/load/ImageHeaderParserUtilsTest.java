/*
 * Checks that ImageHeaderParserUtils asks each parser of a list in turn and brings the input back
 * to its start between them. BLIND consumes six bytes and answers unknown.
 * DefaultImageHeaderParser comes after it, so it can only report the right type or orientation if
 * the stream or buffer was rewound. The cases cover a markable stream, a stream without mark
 * support and a ByteBuffer, along with the unknown results for a list holding only BLIND and for
 * null input.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Image type and orientation through a list of parsers, as Glide's decoders ask for them. */
@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParserUtilsTest {
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 13, 'I', 'H', 'D', 'R'};
    /** A JPEG whose EXIF says orientation 6 (rotate 90°). */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, (byte) 0xFF, (byte) 0xD9};

    /**
     * Supplies the byte arrays that the utils use to buffer a stream that cannot be reset, so that
     * it can be read again for the next parser.
     */
    private final LruArrayPool pool = new LruArrayPool();

    /** A parser that reads the head of the stream and knows no type. */
    private static final ImageHeaderParser BLIND = new ImageHeaderParser() {
        @Override
        public ImageType getType(InputStream is) throws IOException {
            // Reads and drops up to six bytes, moving the stream's position forward so that any
            // parser after it sees a moved stream unless the utils reset it.
            is.read(new byte[6]);
            return ImageType.UNKNOWN;
        }

        @Override
        public ImageType getType(ByteBuffer byteBuffer) {
            // get advances the buffer's position by six. With fewer than six bytes remaining it
            // would throw BufferUnderflowException.
            byteBuffer.get(new byte[6]);
            return ImageType.UNKNOWN;
        }

        @Override
        public int getOrientation(InputStream is, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) throws IOException {
            is.read(new byte[6]);
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }

        @Override
        public int getOrientation(ByteBuffer byteBuffer, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) {
            byteBuffer.get(new byte[6]);
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
    };

    /**
     * The order matters: BLIND has to run first so that every case tests the rewind before the
     * default parser reads.
     */
    private final List<ImageHeaderParser> parsers = Arrays.asList(BLIND, new DefaultImageHeaderParser());

    /** A stream without mark/reset, as a network stream is. */
    private static InputStream unmarkable(byte[] bytes) {
        // FilterInputStream would pass mark and reset through to the ByteArrayInputStream, which
        // supports them. Answering false makes the utils add their own buffering instead.
        return new FilterInputStream(new ByteArrayInputStream(bytes)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    @Test
    public void laterParserAnswersAfterTheStreamIsRewound() throws IOException {
        // The PNG read succeeds through the utils' buffering, and the JPEG read through the
        // ByteArrayInputStream's own mark and reset.
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderParserUtils.getType(parsers, unmarkable(PNG), pool));
        assertEquals(ImageHeaderParser.ImageType.JPEG, ImageHeaderParserUtils.getType(parsers, new ByteArrayInputStream(JPEG), pool));
        // Orientation 6 comes from the default parser after BLIND has read, from a stream that
        // cannot be reset and from a buffer.
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, unmarkable(JPEG), pool));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, ByteBuffer.wrap(JPEG), pool));
    }

    @Test
    public void nothingKnownGivesUnknown() throws IOException {
        List<ImageHeaderParser> blind = Arrays.asList(BLIND);
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserUtils.getType(blind, new ByteArrayInputStream(PNG), pool));
        // A null stream gives UNKNOWN.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, (InputStream) null, pool));
        // -1 is the value of UNKNOWN_ORIENTATION, the value BLIND returns, so with no parser that
        // knows the input the result is that constant.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(blind, new ByteArrayInputStream(JPEG), pool));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, (ByteBuffer) null, pool));
    }
}
