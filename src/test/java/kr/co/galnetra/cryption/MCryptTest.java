package kr.co.galnetra.cryption;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MCryptTest {

	@Test
	public void roundTripGivesTheTextBackAndTheServerCanDecodeTheHex() throws Exception {
		MCrypt mcrypt = new MCrypt();
		String text = "{\"res_num\":\"21002132\",\"res_message\":\"사진 Success!!\",\"Artist\":[]}";
		// The round trip goes through hex, so both the hex form and the UTF-8 Korean text must
		// survive.
		assertEquals(text, new String(mcrypt.decrypt(MCrypt.bytesToHex(mcrypt.encrypt(text))), "UTF-8"));
		// AES-128-CBC, PKCS#7 padding, key "LayerCameraKey16", IV "LayerCameraIv_16", as the
		// content server decodes it (checked with openssl).
		assertEquals("455ce2ddfe4c67544a04ed5df67fc9eac080a81e3427e0163f7baec6689f064d",
				MCrypt.bytesToHex(mcrypt.encrypt("user@example.com")));
	}
}
