/* Stand-in for the platform: the account the current run acts for. */
package jp.co.eldeto.foundation.context.model;

import java.util.Locale;

public class AccountContext {

	private final String tenantId;
	private final String userCd;
	private final Locale locale;

	public AccountContext(String tenantId, String userCd, Locale locale) {
		this.tenantId = tenantId;
		this.userCd = userCd;
		this.locale = locale;
	}

	public String getTenantId() {
		return tenantId;
	}

	public String getUserCd() {
		return userCd;
	}

	public Locale getLocale() {
		return locale;
	}
}
