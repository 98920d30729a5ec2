/*
 * Delivery address shown by AddressAdapter and passed to ModifyAddress as an intent extra. bMoren
 * is a Boolean and may be null, and the adapter treats null as not default.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressDatas extends IdEntity implements Serializable {

	private static final long serialVersionUID = 8842514861359412280L;
	private Long uid;
	private String usrName;
	private String phone;
	private String addressB;
	private String addressS;
	private Boolean bMoren;

	public String getUsrName() {
		return usrName;
	}

	public String getPhone() {
		return phone;
	}

	public String getAddressB() {
		return addressB;
	}

	public String getAddressS() {
		return addressS;
	}

	public Boolean getbMoren() {
		return bMoren;
	}
}
