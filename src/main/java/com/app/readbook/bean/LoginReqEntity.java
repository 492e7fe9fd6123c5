package com.app.readbook.bean;

/**
 * A login request; the QQ sign-in creates one and fills nothing in.
 */
public class LoginReqEntity {
}
