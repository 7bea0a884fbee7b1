package com.zalmetra.wav.tools

import com.zalmetra.wav.WavConstant

/** “联系我们”表单提交的地址，建在服务器基础地址上 */
val CONTACT_US_URL: String get() = WavConstant.WebUrl + "contact"
