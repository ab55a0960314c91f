/*
 * Stand-in for the app store's billing service, which no registry serves and which is not
 * rebuilt here. It always answers unpaid; only a test's own call to setPaidAnswer makes it answer
 * paid, with an order id it makes up.
 */
package com.lantatra.Billing;

import java.util.UUID;

public class AppStore {

	/** The store's answer to one purchase: paid or not, and the order id of a paid one. */
	public static class Purchase {
		public final boolean paid;
		public final String orderId;

		Purchase(boolean paid, String orderId) {
			this.paid = paid;
			this.orderId = orderId;
		}
	}

	private static boolean paidAnswer = false;

	public static void setPaidAnswer(boolean paid) {
		paidAnswer = paid;
	}

	public static Purchase buy(String productId) {
		if (!paidAnswer) {
			return new Purchase(false, null);
		}
		return new Purchase(true, "STANDIN." + UUID.randomUUID());
	}
}
