/*
 * Robolectric tests of MainActivity's fragment screens: picking a WAV file to upload, the analyse
 * question, the chart and history fragments, the settings rows, and two utility classes. One
 * ApiStandIn answers the HTTP calls for the whole class, PickedFiles answers the file picker, and
 * waitFor drives the main looper until each asynchronous step shows. Upload tests compare the
 * record ids on ApiStandIn before and after, so each finds exactly the record its own pick
 * created.
 */
package com.zalmetra.wav

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.zalmetra.wav.chart.ChartFragment
import com.zalmetra.wav.history.HistoryFragment
import com.zalmetra.wav.home.HomeFragmentByFile
import com.zalmetra.wav.net.ServiceGenerator
import com.zalmetra.wav.realm.DataHelper
import com.zalmetra.wav.setting.AboutActivity
import com.zalmetra.wav.setting.SettingFragment
import com.zalmetra.wav.util.DateUtil
import com.zalmetra.wav.util.MyXFormatter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import io.realm.Realm
import retrofit2.Retrofit
import standin.ApiStandIn
import java.net.URI
import standin.Wavs
import java.io.File
import java.time.Duration
import java.util.Date
import java.util.Locale

/** The older Java version, started directly (the launcher never reaches it), against the HTTP stand-in. */
@RunWith(RobolectricTestRunner::class)
class OldVersionTest {
    companion object {
        /**
         * Shared by every test in the class: started once before them and stopped after them.
         */
        private lateinit var api: ApiStandIn

        @JvmStatic
        @BeforeClass
        fun startApi() {
            // The port comes from the wav.base.url system property, so the app's requests reach
            // this server.
            api = ApiStandIn(URI(System.getProperty("wav.base.url")).port, emptyMap()).start()
            // On a device Retrofit hands its callbacks to the main thread; on the JVM it would not.
            val builder = ServiceGenerator::class.java.getDeclaredField("builder").apply { isAccessible = true }
            (builder.get(null) as Retrofit.Builder).callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        }

        @JvmStatic
        @AfterClass
        fun stopApi() = api.stop()
    }

    /** The system file picker's part: names the picked file on disk through MediaStore's _data column. */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns one row whose _data column holds the uri's path query parameter, so the app
         * resolves the picked uri to that file on disk.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(uri.getQueryParameter("path"))) }
        override fun getType(uri: Uri) = "audio/wav"
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // Registers PickedFiles under the authority picker, which the uris built in pick name;
        // this runs before the activity starts.
        Robolectric.setupContentProvider(PickedFiles::class.java, "picker")
        // setup() takes the activity through create, start and resume, so the home fragment is
        // showing when a test begins.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
    }

    @After
    fun finish() {
        controller.pause().stop().destroy()
    }

    private fun shown() = activity.fragmentManager.findFragmentById(R.id.fragment_container)

    private fun <T : View> v(id: Int): T = activity.findViewById<T>(id)!!

    private fun text(id: Int) = v<TextView>(id).text.toString()

    /**
     * Checks done every 20 ms of real time and advances the main looper by 20 ms each round so
     * posted callbacks run; after 30 s it fails, naming what it waited for.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Taps upload, then answers the picker with the file. */
    private fun pick(name: String, bytes: ByteArray) {
        val file = File(tmp.root, name).apply { writeBytes(bytes) }
        v<Button>(R.id.button).performClick()
        // The tap must have started an activity for result, and its intent must be
        // ACTION_GET_CONTENT.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val picked = Uri.parse("content://picker/file").buildUpon().appendQueryParameter("path", file.path).build()
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
    }

    private fun answerYes() {
        waitFor("the analyse question") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun startedDirectlyShowsHomeScreen() {
        assertTrue(shown() is HomeFragmentByFile)
        // Nav bar item 0 is the home tab.
        assertEquals(0, activity.mNavBar.currentItem)
        assertTrue(v<Button>(R.id.button).isShown)
    }

    @Test
    fun uploadIsStoredListedInHistoryAndCharted() {
        val before = api.records().keys.toSet()
        pick("room.wav", Wavs.decayingNoise(0.8, 2.0))
        answerYes()
        waitFor("the chart") { shown() is ChartFragment }
        // single() fails unless this upload added exactly one record on ApiStandIn.
        val id = (api.records().keys - before).single()
        val rt = api.records()[id]!!.result().rt()
        // The seventh rt value, rounded to two decimals with Locale.ROOT, is the text expected in
        // tall and on the history row; 1.234 would give 1.23.
        val overall = String.format(Locale.ROOT, "%.2f", rt[6])

        assertEquals(1, activity.mNavBar.currentItem)
        assertEquals(overall, text(R.id.tall))
        val bars = v<BarChart>(R.id.charts2).data.getDataSetByIndex(0)
        // Seven bars; the 0.006 tolerance covers a value rounded to two decimals, which is off by
        // at most 0.005.
        assertEquals(7, bars.entryCount)
        assertEquals(rt[0].toFloat(), bars.getEntryForIndex(0).y, 0.006f)

        // Child 2 of the nav bar is the history tab; the wait lasts until the list has laid out at
        // least one row.
        activity.mNavBar.getChildAt(2).performClick()
        waitFor("the history list") { (shown() as? HistoryFragment)?.view?.findViewById<RecyclerView>(R.id.wavList)?.childCount ?: 0 > 0 }
        val first = v<RecyclerView>(R.id.wavList).getChildAt(0)
        assertEquals(overall, first.findViewById<TextView>(R.id.RT)!!.text.toString())
    }

    @Test
    fun nonAudioFileIsRefusedWithoutUpload() {
        val before = api.records().size
        pick("notes.txt", "plain text".toByteArray())
        // The refusal is a toast with error_file, and the record count on ApiStandIn stays the
        // same.
        assertEquals(activity.getString(R.string.error_file), ShadowToast.getTextOfLatestToast())
        assertEquals(before, api.records().size)
    }

    @Test
    fun unanalysableRecordingStoresNothing() {
        val before = api.records().keys.toSet()
        val message = v<TextView>(R.id.textView)
        pick("quiet.wav", Wavs.silence(1.0))
        answerYes()
        waitFor("the analysis error") { message.text.toString() == activity.getString(R.string.analyzing_error) }
        // The upload still reached ApiStandIn, but no Realm row exists for its id.
        val id = (api.records().keys - before).single()
        assertNull(DataHelper.getWFileById(Realm.getDefaultInstance(), id))
    }

    @Test
    fun settingsRowsShowTheirLabelsAndAboutOpensItsPage() {
        // Child 3 of the nav bar is the settings tab.
        activity.mNavBar.getChildAt(3).performClick()
        waitFor("the settings") { shown() is SettingFragment }
        // Each row's first child is its label TextView.
        mapOf(R.id.pinfeng to R.string.rate_us, R.id.about to R.string.about_us, R.id.lianxi to R.string.contact_us, R.id.share to R.string.share_app)
            .forEach { (row, label) -> assertEquals(activity.getString(label), (v<ViewGroup>(row).getChildAt(0) as TextView).text.toString()) }
        v<View>(R.id.about).performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun todayIsReadBackAsADate() {
        assertEquals(DateUtil.format(Date()), DateUtil.format(DateUtil.getNowDate()))
    }

    @Test
    fun axisLabelOutsideTheLabelsIsEmpty() {
        // With labels 125 and 250, x = 1.4 gives the second label, while x = 2 lies past the last
        // label and gives an empty string.
        val f = MyXFormatter(arrayOf("125", "250"))
        assertEquals("250", f.getFormattedValue(1.4f, null))
        assertEquals("", f.getFormattedValue(2f, null))
    }
}
