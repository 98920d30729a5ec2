package com.zendevik.gouchao.wxapi;

/** 第三方授权得到的用户 */
public class AuthUser {
}
