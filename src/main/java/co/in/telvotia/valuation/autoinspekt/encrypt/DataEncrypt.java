/*
 * Encrypts and decrypts text with AES in CBC mode without padding, using a key and IV built from
 * fixed strings. encrypt pads the text with spaces to a 16-byte multiple and returns raw cipher
 * bytes. decrypt takes a hex string, turns it into bytes with hexToBytes and returns raw plain
 * bytes, which still carry the trailing spaces. bytesToHex gives the lowercase hex form for the
 * reverse trip. One Cipher is re-initialised on every call, so an instance must not be used by two
 * threads at once.
 */
package co.in.telvotia.valuation.autoinspekt.encrypt;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DataEncrypt {

    private IvParameterSpec ivspec;
    private SecretKeySpec keyspec;
    private Cipher cipher;
    private String iv = "fedcba9876543210";
    private String SecretKey = "0123456789abcdef";

    public DataEncrypt() {
        ivspec = new IvParameterSpec(iv.getBytes());

        keyspec = new SecretKeySpec(SecretKey.getBytes(), "AES");

        try {
            // With NoPadding, doFinal accepts only whole 16-byte blocks, which is why encrypt
            // calls padString. If getInstance fails, cipher stays null, and every later call fails
            // inside the try and is rethrown with a "[encrypt]" or "[decrypt]" prefix.
            cipher = Cipher.getInstance("AES/CBC/NoPadding");

        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    public byte[] encrypt(String text) throws Exception {
        // Null or empty input is rejected before the cipher is touched.
        if (text == null || text.length() == 0)
            throw new Exception("Empty string");

        byte[] encrypted = null;

        try {
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);

            encrypted = cipher.doFinal(padString(text).getBytes());
        } catch (Exception e) {
            throw new Exception("[encrypt] " + e.getMessage());
        }

        return encrypted;
    }

    public byte[] decrypt(String code) throws Exception {
        if (code == null || code.length() == 0)
            throw new Exception("Empty string");

        byte[] decrypted = null;

        try {
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);

            // Hex text shorter than 2 chars makes hexToBytes return null, and doFinal then fails
            // and is rethrown as "[decrypt] ...". With an odd length, the last hex digit is
            // dropped.
            decrypted = cipher.doFinal(hexToBytes(code));
        } catch (Exception e) {
            throw new Exception("[decrypt] " + e.getMessage());
        }
        return decrypted;
    }


    public static String bytesToHex(byte[] data) {
        if (data == null) {
            return null;
        }

        int len = data.length;
        String str = "";
        for (int i = 0; i < len; i++) {
            // Values under 16 print as one digit, so a "0" is prepended to keep two chars per
            // byte: 0x0A becomes "0a" and 0xFF becomes "ff".
            if ((data[i] & 0xFF) < 16)
                str = str + "0"
                        + java.lang.Integer.toHexString(data[i] & 0xFF);
            else
                str = str + java.lang.Integer.toHexString(data[i] & 0xFF);
        }
        return str;

    }

    public static byte[] hexToBytes(String str) {
        if (str == null) {
            return null;
        } else if (str.length() < 2) {
            return null;
        } else {
            // For example, "0aff" gives len 2 and the bytes {10, (byte)255}, which is -1.
            int len = str.length() / 2;
            byte[] buffer = new byte[len];
            for (int i = 0; i < len; i++) {
                buffer[i] = (byte) Integer.parseInt(
                        str.substring(i * 2, i * 2 + 2), 16);
            }
            return buffer;
        }
    }

    private static String padString(String source) {
        int paddingChar;
        // Counts bytes in the default charset, the same charset encrypt uses. A 20-byte string
        // gets 16 - 4 = 12 spaces, making 32 bytes. A 16-byte string gets a full 16 spaces,
        // because the count is never zero.
        paddingChar = 16 - (source.getBytes().length % 16);

        StringBuilder sourceBuilder = new StringBuilder(source);
        for (int i = 0; i < paddingChar; i++) {
            sourceBuilder.append(' ');
        }
        return sourceBuilder.toString();
    }
}
