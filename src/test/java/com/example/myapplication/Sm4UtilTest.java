/*
 * Checks Sm4Util against the standard SM4 vector, using the same 16 bytes as both key and
 * plaintext.
 */
package com.example.myapplication;

import static org.junit.Assert.assertEquals;

import java.util.HexFormat;

import org.junit.Test;

public class Sm4UtilTest {
    @Test
    public void cbcWithZeroIvMatchesTheStandardVector() throws Exception {
        byte[] keyAndPlain = HexFormat.of().parseHex("0123456789abcdeffedcba9876543210");
        byte[] enc = Sm4Util.encrypt("SM4/CBC/PKCS7PADDING", keyAndPlain, new byte[16], keyAndPlain);
        // Padding adds a whole block, so only block one is compared. With a zero IV, that block
        // equals plain SM4.
        assertEquals(32, enc.length);
        assertEquals("681edf34d206965e86b3e94f536e4246", HexFormat.of().formatHex(enc, 0, 16));
    }
}
