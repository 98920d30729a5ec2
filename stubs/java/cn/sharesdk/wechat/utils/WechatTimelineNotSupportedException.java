// Stand-in for ShareSDK's error for a WeChat without Moments; the stand-in never reports it.
package cn.sharesdk.wechat.utils;

public class WechatTimelineNotSupportedException extends Exception {
}
