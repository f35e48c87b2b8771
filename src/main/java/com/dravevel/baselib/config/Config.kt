/*
 * Process-wide settings for theme and title bar, each 0 until assigned.
 */
package com.dravevel.baselib.config

object Config {
    var theme = 0
    var titleBarTextColor = 0
    var titleBarBackImg = 0
}
