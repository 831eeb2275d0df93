/*
 * Three public strings and no methods; callers fill and read them directly.
 */
package com.torlanix.data.aes;

public class CipherData {
    public String cipherText;
    public String timeStamp;
    public String signature;
}
