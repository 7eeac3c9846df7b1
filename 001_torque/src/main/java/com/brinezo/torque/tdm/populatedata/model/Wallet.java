package com.brinezo.torque.tdm.populatedata.model;

/**
 * Has no fields: the cards in a user's wallet are not read back from the user service.
 */
public class Wallet {
}
