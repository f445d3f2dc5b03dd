package com.tools.pay

/**
 * Receives push notices; handed to the Umeng click and message handlers.
 */
interface PushCallback
