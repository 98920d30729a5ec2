// Stand-in for the Alibaba SDK's signed-in user.
package com.alibaba.sdk.android.session.model;

public class User {
	public String id, nick, avatarUrl;

	public User(String id, String nick, String avatarUrl) {
		this.id = id;
		this.nick = nick;
		this.avatarUrl = avatarUrl;
	}
}
