/* Stand-in for the platform: the registration a post-process runs for. */
package jp.co.eldeto.foundation.forma.userprogram;

public class PostProcessParameter {

	private final String applicationId;
	private final String insertId;
	private final String processKey;

	public PostProcessParameter(String applicationId, String insertId, String processKey) {
		this.applicationId = applicationId;
		this.insertId = insertId;
		this.processKey = processKey;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public String getInsertId() {
		return insertId;
	}

	public String getProcessKey() {
		return processKey;
	}
}
