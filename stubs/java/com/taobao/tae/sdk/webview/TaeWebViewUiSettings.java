// Stand-in for the Taobao SDK's web view settings; the stand-in shows no web view.
package com.taobao.tae.sdk.webview;

public class TaeWebViewUiSettings {
}
