/*
 * Checks that BytesEncoder gives the same lowercase hex MD5 for a String and for its UTF-8 bytes,
 * and that a name derived from a URL is 32 characters long and repeats for the same input.
 */
package cn.com.brinevik.mbank.crypto;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class BytesEncoderTest {

	@Test
	public void encodesAsLowercaseMd5Hex() {
		// The signature check compares against a fixed lowercase MD5 text.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", BytesEncoder.encode("abc"));
		assertEquals("900150983cd24fb0d6963f7d28e17f72",
				BytesEncoder.encode("abc".getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void cacheFileNamesOfUrlsAreStable() {
		String name = BytesEncoder.encode("http://127.0.0.1/img/a.png?v=1");
		assertEquals(32, name.length());
		assertEquals(name, BytesEncoder.encode("http://127.0.0.1/img/a.png?v=1"));
	}
}
