/*
 * Supplies the fixed common tag "JCore" for LogBase output.
 */
package cn.jiguang.log;

import cn.jiguang.api.LogBase;

public final class JCoreLogger extends LogBase {

	@Override
	public String getCommonTag() {
		return "JCore";
	}

}
