// Stand-in for the LiveChat chat window library (com.livechatinc.inappchat), which is not served;
// only what this project calls, written from its callers.
package com.livechatinc.inappchat

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout

/**
 * The chat window. Callers open it with the extras KEY_GROUP_ID, KEY_LICENCE_NUMBER,
 * KEY_VISITOR_NAME and KEY_VISITOR_EMAIL; there is no chat server here, so the window is an empty
 * screen that the user closes with back.
 */
class ChatWindowActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }
}
