/*
 * Runs UploadUtil in a LoginActivity under Robolectric, with a bare RecyclerView as the activity's
 * content and picked images passed straight to onActivityResult rather than coming from a real
 * picker. The first test follows the grid's item count as images are picked and the list is reset.
 * The second writes real image files, waits for their uploads to return, and checks that getPath
 * joins the returned paths and that the server serves the same bytes back.
 */
package com.dravevel.resource.resource.investigation

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravevel.baselib.base.BaseApplication
import com.dravevel.resource.resource.investigation.ui.LoginActivity
import me.nereo.multi_image_selector.bean.Image
import me.nereo.multi_image_selector.upload.UploadUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

class PhotoTest : AppTest() {
    private val activity by lazy { start(LoginActivity::class.java) }
    private val grid by lazy { RecyclerView(activity).also { activity.setContentView(it) } }
    /**
     * Each lazy reads the one above it, so the first use of upload builds grid and then starts the
     * activity; JUnit makes a new instance per test, so every test gets a fresh activity.
     */
    private val upload by lazy { UploadUtil(BaseApplication.baseUrl, 1, grid, "青岩古镇", "520111", activity, true) }

    private fun images(vararg paths: String) = ArrayList(paths.map { Image(it, File(it).name, 0L) })

    @Test
    fun gridShowsAddSlotAndPickedImages() {
        // With nothing picked the grid holds one item, the add slot that the click below opens.
        assertEquals(1, upload.imageAdapter.itemCount)
        grid.row(0).performClick()
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
        upload.onActivityResult(images("http://h/a.jpg", "http://h/b.jpg"))
        // Two picked images plus the add slot make 3.
        assertEquals(3, upload.imageAdapter.itemCount)
        assertEquals(View.VISIBLE, grid.row(0).findViewById<View>(R.id.tv_delete).visibility)
        upload.onActivityResult(ArrayList(images(*Array(10) { "http://h/$it.jpg" })))
        // A ten-image pick yields exactly 10 items, so no add slot shows beyond ten.
        assertEquals(10, upload.imageAdapter.itemCount)
        upload.initGridView(images("http://h/a.jpg"), false)
        // Reinitialising with one image and false brings the count back to 1, dropping the earlier
        // ten.
        assertEquals(1, upload.imageAdapter.itemCount)
    }

    @Test
    fun uploadedImagesMakeThePath() {
        upload.onActivityResult(images("http://h/r.jpg", "/management/m.jpg", "/missing/x.jpg"))
        // Only the URL and the /management/ path are kept, joined by commas in pick order;
        // /missing/x.jpg is left out.
        assertEquals("http://h/r.jpg,/management/m.jpg", upload.getPath(""))
        val files = listOf(Color.RED, Color.BLUE).map { color ->
            File.createTempFile("photo", ".jpg").apply {
                // Each file holds a one-pixel PNG in its own colour, so the two uploads can be
                // told apart by their bytes.
                Bitmap.createBitmap(intArrayOf(color), 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, outputStream())
            }
        }
        upload.onActivityResult(images(*files.map { it.path }.toTypedArray()))
        // Uploads finish in the background, so the test waits for one returned entry per file.
        waitFor { upload.imageAdapter.uploadBackList.size == 2 }
        val paths = upload.getPath(BaseApplication.baseUrl).split(",")
        // With baseUrl as the prefix, getPath gives paths relative to it, each of the form
        // files/<name>.jpg.
        assertTrue(paths.all { it.startsWith("files/") && it.endsWith(".jpg") })
        // The bytes downloaded must match the bytes written; sets are compared so the upload order
        // does not matter.
        assertEquals(files.map { it.readBytes().toList() }.toSet(), paths.map { URL(BaseApplication.baseUrl + it).readBytes().toList() }.toSet())
    }
}
