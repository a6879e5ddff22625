/*
 * Turns a hex-encoded string back into text: hex pairs become bytes, then each byte is unchained
 * by XOR with the previous result and a fixed key.
 */
package util;

public final class AppConstants {
    private AppConstants() {
    }

    // Decodes a hex string whose bytes are chained with XOR.
    public static String decrypt(String encoded) {
        try {
            // Two hex digits make one byte, so an odd trailing digit is dropped; input shorter
            // than two characters fails at bytes[0] and is caught below.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // In the chain, the first byte is XORed with 0x31, and each later byte with the
            // previous output and 29. For input bytes 0x41 and 0x20 that gives 0x70, then
            // 0x70^0x20^0x1D = 0x4D.
            byte key = (byte) 29;
            byte value = (byte) (bytes[0] ^ 0x31);
            bytes[0] = value;
            for (int index = 1; index < length; index++) {
                value = (byte) (value ^ bytes[index] ^ key);
                bytes[index] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
