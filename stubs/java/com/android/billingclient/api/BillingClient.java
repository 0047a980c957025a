package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Google Play Billing Library's BillingClient, which no registry here serves.
 * It has only the members the game calls. It connects at once and has no store behind it, so
 * every purchase flow ends unpaid: the listener gets no products and nothing changes. Only a
 * test's own call to setPaidByTest makes this client's flows end with the product bought.
 */
public class BillingClient {

	/** Told the products that a purchase flow ended with: none when it was not paid. */
	public interface PurchasesUpdatedListener {
		void onPurchasesUpdated(List<String> products);
	}

	private final PurchasesUpdatedListener listener;
	private boolean ready;
	private boolean paidByTest;

	public BillingClient(PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	public void startConnection() {
		ready = true;
	}

	public boolean isReady() {
		return ready;
	}

	/** Runs the purchase flow for one product; the listener hears how it ended. */
	public void launchBillingFlow(String product) {
		if (!ready) {
			return;
		}
		listener.onPurchasesUpdated(paidByTest ? Collections.singletonList(product) : Collections.<String>emptyList());
	}

	/** For tests only: makes the purchase flows of this client paid. */
	public void setPaidByTest(boolean paid) {
		paidByTest = paid;
	}
}
