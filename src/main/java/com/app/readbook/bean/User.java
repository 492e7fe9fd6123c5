/*
 * Serializable user record with public string fields for account, phone, avatar, nickname,
 * balance, expiry, token and identity.
 */
package com.app.readbook.bean;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * A fixed id keeps earlier serialized User data readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -337770796318580258L;
    public String user_id;
    public String user_account;
    public String phone;
    public String head_icon;
    public String nickname;
    public String balance;
    public String expire_time;
    public String token;
    public String identity;


}
