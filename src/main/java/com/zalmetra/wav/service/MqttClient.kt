/*
 * Runs as an Android Service that holds a Paho MqttAndroidClient with its connect options, and
 * acts as a coroutine scope on the main dispatcher. buildConnectOptions turns a map of string
 * entries into MQTT 3.1.1 options with mutual TLS. It caches the options in connectOptions so that
 * checkConnection can reconnect with them later. The companion's publishMessage and subscribeTopic
 * act on a given service's client and do nothing while that client is null. onDestroy starts an
 * asynchronous disconnect, and onBind returns null.
 */
package com.zalmetra.wav.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.zalmetra.wav.model.service.post.PostData
import com.zalmetra.wav.tools.GsonProvider
import config.DefaultIds
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.security.KeyFactory
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Security
import java.security.cert.CertificateFactory
import java.security.spec.PKCS8EncodedKeySpec
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.util.io.pem.PemReader
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage

class MqttClient : Service(), CoroutineScope {
    // mqtt 核心属性
    // 创建CoroutineScope根
    val scopeContext = Dispatchers.Main + SupervisorJob()
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings or the whole
     * scope.
     */
    override val coroutineContext: CoroutineContext
        get() = scopeContext

    // 存储所有预设好的mqtt连接属性
    var connectOptions: MqttConnectOptions? = null

    // mq部件
    var client: MqttAndroidClient? = null

    // 初始化一个可以存储 mqtt 属性集合
    val handlers = HashMap<String, Any>()

    /**
     * resultTopic starts with the same prefix that handleMessageArrived checks, so replies on it
     * go to the analysis handler.
     */
    companion object{
        /** Topic the analysis service answers this client on. */
        val resultTopic = "boxing/Adali/" + DefaultIds.CLIENT_ID

        /**
         * 消息发布
         * @param client MQTT 实例属性集合
         * @param data post数据实体
         */
        @JvmStatic   // Java 使用
        fun publishMessage(client: MqttClient,
                           topic: String,
                           data: PostData,
                           ){
            try {
                val message = MqttMessage()
                // The payload is the Gson JSON of data, encoded as UTF-8 bytes.
                message.payload = GsonProvider.gson.toJson(data).toByteArray()
                // QoS 1 is at-least-once delivery, so a receiver may see duplicates. Because the
                // message is not retained, the broker keeps no copy for later subscribers.
                message.qos = 1
                message.isRetained = false
                // publish is asynchronous, so its outcome arrives through MqttActionCallback
                // rather than the catch below.
                client.client?.publish(topic, message, null , MqttActionCallback(client, 2))
            } catch (e: MqttException) {
                // Only MqttException is caught and printed; any other exception reaches the
                // caller.
                e.printStackTrace()
            }
        }

        /**
         * mqtt 订阅主题
         * @param client MQTT 实例属性集合
         * @param topic 目标topic
         */
        @JvmStatic   // Java 使用
        fun subscribeTopic(client: MqttClient, topic: String) {
            try {
                // Subscribes at QoS 1 and reports the result, together with the topic, to
                // SubscribeCallback.
                client.client?.subscribe(topic, 1, null, SubscribeCallback(client,topic))
            } catch (e: MqttException) {
                e.printStackTrace()
            }
         }
    }



    /**
     * 构建 mqtt 连接参数
     * @param map 连接属性
     */
    fun buildConnectOptions(map: Map<String,  Any?>): MqttConnectOptions {
        val options = MqttConnectOptions()
        options.mqttVersion = MqttConnectOptions.MQTT_VERSION_3_1_1
        options.userName = map["u"] as String?
        options.setServerURIs(arrayOf(map["l"] as String?))
        // This cast is non-nullable, unlike the ones for "u" and "l", so a missing "ttp" entry
        // throws here. The same holds for "31", "34", "08" and "cp".
        options.password = (map["ttp"] as String).toCharArray()
        options.isAutomaticReconnect = true
        // A persistent session, together with automatic reconnect, lets the broker keep
        // subscriptions and queued QoS 1 messages across reconnects.
        options.isCleanSession = false
        // 添加ssl 协议
        // 准备双向认证所需的证书和密钥库
        val caCertInputStream = ByteArrayInputStream((map["31"] as String).toByteArray())
        val certificateInputStream = ByteArrayInputStream((map["34"] as String).toByteArray())
        val keyInputStream = ByteArrayInputStream((map["08"] as String).toByteArray())
        val password = map["cp"] as String

        //  创建一个 KeyStore 来保存 CA 证书
        val keyStore = KeyStore.getInstance("PKCS12").apply { this.load(null,null) }
        val ca = CertificateFactory.getInstance("X.509").generateCertificate(caCertInputStream)
        keyStore.setCertificateEntry("ca", ca)
        //  保存客户端证书
        val clientCertificate =
            CertificateFactory.getInstance("X.509").generateCertificate(certificateInputStream)
        keyStore.setCertificateEntry("client", clientCertificate)

        // Security.addProvider ignores a provider that is already installed, so repeated builds do
        // not stack providers.
        Security.addProvider(BouncyCastleProvider())
        //  保存客户端私钥
        val reader = PemReader(InputStreamReader(keyInputStream))
        // Only the first PEM block is read. Its bytes are parsed as PKCS#8, so the key must be an
        // unencrypted PKCS#8 RSA key, or generatePrivate throws.
        val pemObject = reader.readPemObject()
        val privateKeyBytes = pemObject.content
        val keySpec = PKCS8EncodedKeySpec(privateKeyBytes)
        val clientPrivateKey: PrivateKey =
            KeyFactory.getInstance("RSA").generatePrivate(keySpec)
        // The key entry is protected by the "cp" password, and its chain holds only the client
        // certificate.
        keyStore.setKeyEntry(
            "clientKeyStore",
            clientPrivateKey,
            password.toCharArray(),
            arrayOf(clientCertificate)
        )

        //  创建 SSLSocketFactory
        val socketFactory: SSLSocketFactory = try {
            val sslContext = SSLContext.getInstance("TLSv1.2")
            val keyManagerFactory =
                KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            // This must be the same password as the key entry, or the factory cannot recover the
            // private key.
            keyManagerFactory.init(keyStore,
                (map["cp"] as String).toCharArray()
            )
            val keyManagers = keyManagerFactory.keyManagers
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Trust comes from the certificate entries in the same keyStore, so the server's chain
            // must lead to one of them.
            trustManagerFactory.init(keyStore)
            val trustManagers = trustManagerFactory.trustManagers
            sslContext.init(keyManagers, trustManagers, null)
            sslContext.socketFactory
        } catch (e: Exception) {
            // Only failures inside this block are wrapped; parsing errors from above reach the
            // caller unchanged.
            throw RuntimeException("Failed to create SSL Socket Factory", e)
        }
        options.socketFactory = socketFactory
        // Cached so that checkConnection can reconnect without rebuilding the options.
        connectOptions = options
        return options
    }
    /**
     * 判断 MQTT 是否已经连接，没有则重连
     */
    fun checkConnection(): Boolean {
        // A null client counts as disconnected.
        val isConnected = client?.isConnected ?: false
        if (!isConnected) {
            if (connectOptions != null) {
                // connect is asynchronous, so the value returned below is the state before this
                // attempt.
                client?.connect(connectOptions, null, MqttActionCallback(this,1))
                Log.i("reconnect", "连接失败，尝试重连")
            }
        }
        return isConnected
    }


    /**
     * 服务销毁
     */
    override fun onDestroy() {
        Log.d("mqtt-server_", "--------onDestroy")
        super.onDestroy()
        try {
            // Runs after super.onDestroy, and the disconnect result is reported to
            // MqttActionCallback.
            client?.disconnect(null, MqttActionCallback(this, 0))
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    /**
     * 服务绑定
     */
    override fun onBind(intent: Intent?): IBinder? {
        Log.d("mqtt-server_", "服务绑定成功")
        // Returning null means clients cannot bind, so the service is used only by starting it.
        return null

    }

    /**
     * 服务创建
     */
    override fun onCreate() {
        Log.d("mqtt-server_", "--------onCreate 只有第一次初始化服务会调用")
        super.onCreate()
    }

    /**
     * 服务启动命令
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("mqtt-server_", "--------onStartCommand 每次切入主界面会调用")
        // The base implementation returns START_STICKY on current platforms, so the system may
        // recreate the service after killing it.
        return super.onStartCommand(intent, flags, startId) //必须要调用此方法
    }


}
