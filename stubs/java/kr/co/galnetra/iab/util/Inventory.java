// Stand-in for the in-app billing sample helper's Inventory: the owned purchases by SKU.
package kr.co.galnetra.iab.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

	private final Map<String, Purchase> purchases;

	Inventory(Map<String, Purchase> purchases) {
		this.purchases = new HashMap<String, Purchase>(purchases);
	}

	/** The owned purchase of sku, or null. */
	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
