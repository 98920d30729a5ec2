// Stand-in for ShareSDK's error for a missing QQ app; the stand-in never reports it.
package cn.sharesdk.tencent.qq;

public class QQClientNotExistException extends Exception {
}
