// Stand-in for the in-app billing sample helper's Purchase: one owned item, its order JSON and signature.
package kr.co.galnetra.iab.util;

public class Purchase {

	final String sku;
	private final String originalJson;
	private final String signature;

	Purchase(String sku, String originalJson, String signature) {
		this.sku = sku;
		this.originalJson = originalJson;
		this.signature = signature;
	}

	public String getOriginalJson() {
		return originalJson;
	}

	public String getSignature() {
		return signature;
	}
}
