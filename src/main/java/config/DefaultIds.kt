package config

/**
 * The app's one client id: the MQTT client id (stable, as the session is kept), the id sent with
 * uploads and the id of this user's settings and comments.
 */
object DefaultIds {
    const val CLIENT_ID = "reverbMeter-android"
    /**
     * Every name is the same constant, so changing CLIENT_ID changes every id at once.
     */
    const val clientId = CLIENT_ID
    const val userId = CLIENT_ID
    const val deviceId = CLIENT_ID
    const val uuid = CLIENT_ID
    const val DEFAULT_ID = CLIENT_ID
    const val REVERB_METER = CLIENT_ID
}
