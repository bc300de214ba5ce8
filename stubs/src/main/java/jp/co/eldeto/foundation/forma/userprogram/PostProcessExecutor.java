/* Stand-in for the platform: a user program the platform runs after a Forma registration. */
package jp.co.eldeto.foundation.forma.userprogram;

import java.util.Map;

public abstract class PostProcessExecutor {

	public abstract void regist(PostProcessParameter formaParam, Map<String, Object> sendParam) throws Exception;
}
