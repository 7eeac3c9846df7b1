/*
 * Keys for the map that EndPointURLs.createURL returns.
 */
package com.brinezo.torque.util;

public enum EndPointURLEnum {
	url,
	authorizationHeaderValue,
	endPoint
}
