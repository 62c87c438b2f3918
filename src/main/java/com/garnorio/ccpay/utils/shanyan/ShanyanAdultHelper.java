package com.garnorio.ccpay.utils.shanyan;

/**
 * Owner of the adult check after a one-key login (ShanyanAdultCheckCallback reports to it).
 * Nothing in the SDK starts that check yet, so it holds no members.
 */
public class ShanyanAdultHelper {
}
