/*
 * Holds contact-form input, with the client id defaulting to a shared constant.
 */
package com.zalmetra.wav.model.seeting.contactus

import config.DefaultIds

data class ContactForm(
    var name: String = "",
    var email: String = "",
    var phone: String = "",
    var feedback: String = "",
    val userClientId: String =  DefaultIds.CLIENT_ID// 固定为 DefaultIds.CLIENT_ID
)
