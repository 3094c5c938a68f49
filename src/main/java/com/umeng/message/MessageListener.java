/*
 * Callback interface whose single method hands an implementer one MessageEntity.
 */
package com.umeng.message;

import com.umeng.message.entity.MessageEntity;

public interface MessageListener {
	public void onMessage(MessageEntity message);
}
