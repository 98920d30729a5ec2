// Stand-in for ShareSDK's error for a missing WeChat app; the stand-in never reports it.
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {
}
