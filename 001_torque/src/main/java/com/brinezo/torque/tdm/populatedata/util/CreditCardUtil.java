/*
 * Builds request maps for adding a payment method to a wallet: either a card taken from a
 * UserPaymentInfo, or a PayPal entry built from fixed instance values. Public static flags decide
 * which optional nodes appear. Because they are static, setting one affects every later call in
 * the process, including calls on other instances for the PayPal flags.
 */
package com.brinezo.torque.tdm.populatedata.util;

import com.brinezo.torque.entities.UserPaymentInfo;

import java.util.HashMap;
import java.util.Map;

public class CreditCardUtil {

	/**
	 * These are public and mutable, so callers can change the phone values that every card payload
	 * carries.
	 */
	public static String wphoneNumber = "234567890";
	public static String wphoneExtension = "1224";
	/**
	 * These are instance fields, read only by the non-static PayPal method, so that method needs
	 * an object while the card method does not.
	 */
	private String payPalBillingAgreementId = "acb1234";
	private String payPalEmail = "paypal@smaple.com";
	
	// flag to control data
	public static boolean includeBillingAddress = true;
	public static boolean includeExpiration = true;
	public static boolean includeBillingAgreementID = true;
	public static boolean includePayPalEmail = true;

	@SuppressWarnings("unchecked")
	public static Map<String, Object> addCreditCardInWalletPayload(UserPaymentInfo userPaymentInfo) {
		Map<String, Object> walletinfo = new HashMap<String, Object>();

		walletinfo.put("cbsToken", userPaymentInfo.getPaymentInfo().getCardNumber());

		// When this flag is off, the billingAddress key is absent from the map rather than present
		// with a null value.
		if (includeBillingAddress) {
			Map<String, Object> billinginfo = new HashMap<String, Object>();
			billinginfo.put("firstName", userPaymentInfo.getBillingAddress().getFirstName());
			billinginfo.put("lastName", userPaymentInfo.getBillingAddress().getLastName());
			billinginfo.put("address1", userPaymentInfo.getBillingAddress().getAddress1());
			billinginfo.put("address2", userPaymentInfo.getBillingAddress().getAddress2());
			billinginfo.put("city", userPaymentInfo.getBillingAddress().getCity());
			billinginfo.put("state", userPaymentInfo.getBillingAddress().getState());
			billinginfo.put("postalCode", userPaymentInfo.getBillingAddress().getPostalCode());
			billinginfo.put("email", userPaymentInfo.getBillingAddress().getEmail());
			billinginfo.put("phone", userPaymentInfo.getBillingAddress().getPhone());
			billinginfo.put("country", userPaymentInfo.getBillingAddress().getCountry());
			walletinfo.put("billingAddress", billinginfo);
		}
		if (includeExpiration) {
			Map<String, Object> walletexpirationinfo = new HashMap<String, Object>();

			walletexpirationinfo.put("monthOfYear", userPaymentInfo.getPaymentInfo().getExpirationMonth());
			walletexpirationinfo.put("year", userPaymentInfo.getPaymentInfo().getExpirationYear());
			walletinfo.put("expiration", walletexpirationinfo);
		}
		walletinfo.put("phoneNumber", wphoneNumber);

		walletinfo.put("phoneExtension", wphoneExtension);

		walletinfo.put("cardType", userPaymentInfo.getPaymentInfo().getCardName());

		walletinfo.put("maskedCardNumber", userPaymentInfo.getPaymentInfo().getSecurityCode());

		walletinfo.put("primary", userPaymentInfo.getIsPrimaryPaymentInfo());

		return walletinfo;
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> addPayPalPayinWalletPayload(boolean isPrimaryInfo) {
		Map<String, Object> paypal = new HashMap<String, Object>();
		if (includeBillingAgreementID) {
			paypal.put("billingAgreementId", payPalBillingAgreementId);
		}
		if (includePayPalEmail) {
			paypal.put("email", payPalEmail);
		}
		// primary is always added, even when both optional keys are left out; with both flags
		// false the map holds only primary.
		paypal.put("primary", isPrimaryInfo);
		return paypal;
	}

}
