package com.wellevia.accountsdk.network.httpbeans.pubkey;

/**
 * The account server's password key: the RSA public key (Base64) that encrypts the password, and
 * the key id sent back with it as rsaKey.
 */
public class PubKey {
    public String pubKey;
    public String rsaKey;
}
