package co.in.telvotia.valuation.autoinspekt.encrypt;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The S3 settings in the version-check and login replies travel encrypted this way. */
public class DataEncryptTest {

    @Test
    public void hexCipherTextDecryptsToTheSentText() throws Exception {
        DataEncrypt encrypt = new DataEncrypt();
        String hex = DataEncrypt.bytesToHex(encrypt.encrypt("bucket-name"));
        assertEquals("bucket-name", new String(new DataEncrypt().decrypt(hex)).trim());
    }
}
