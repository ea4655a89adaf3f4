/*
 * Robolectric tests open the list screens (gallery, my gallery, schedules and reports) against the
 * TestBackend answers, read row texts, and follow taps into the enlarged-picture dialog, the map
 * screen and the PDF viewer. One test instead feeds each network screen an empty and a non-JSON
 * body and expects the network error toast. Row helpers read laid-out children, so rows(...) is
 * called first to get a list that already holds the expected rows.
 */
package com.melvidor.ssw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvidor.ssw.activities.Birthday_Search;
import com.melvidor.ssw.activities.Gallery_Activity;
import com.melvidor.ssw.activities.GoogleMap_Activity;
import com.melvidor.ssw.activities.HomeActivity;
import com.melvidor.ssw.activities.MyGallery_Acivity;
import com.melvidor.ssw.activities.Report_Activity;
import com.melvidor.ssw.activities.Schedule_Activity;
import com.melvidor.ssw.activities.SearchUserActivity;
import com.melvidor.ssw.utilities.PDFViewActivity;

import java.io.Closeable;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends TestBackend {

    /**
     * The row index is a child index of the RecyclerView, so it names only rows that are currently
     * laid out, not adapter positions beyond the screen.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Tapping a picture must leave a showing AlertDialog whose layout holds R.id.imageview; the
     * latest dialog is the one checked.
     */
    private static void assertEnlargedPictureShows() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.imageview));
    }

    @Test
    public void galleryListsPicturesAndEnlargesTheTappedOne() throws Exception {
        Activity gallery = Robolectric.buildActivity(Gallery_Activity.class).setup().get();
        RecyclerView list = rows(gallery.findViewById(R.id.fragment_gallery_rv), 3);
        assertEquals("Health Camp", text(list, 1, R.id.adapter_gallery_tv_title));
        assertEquals("Free check-ups", text(list, 1, R.id.adapter_gallery_tv_description));
        ImageView picture = list.getChildAt(0).findViewById(R.id.adapter_gallery_civ_image);
        // Row 0's picture is loaded asynchronously, so this waits for its drawable before row 1's
        // image is tapped.
        waitFor(() -> picture.getDrawable() != null);
        list.getChildAt(1).findViewById(R.id.adapter_gallery_civ_image).performClick();
        assertEnlargedPictureShows();
    }

    @Test
    public void myGalleryShowsFivePicturesAnEntry() throws Exception {
        Activity gallery = Robolectric.buildActivity(MyGallery_Acivity.class).setup().get();
        RecyclerView list = rows(gallery.findViewById(R.id.mygallerylist), 2);
        assertEquals("Workshop", text(list, 1, R.id.adapter_gallery_tv_title));
        // Each my-gallery row has five image slots; image5 is the last of row 1, and any of them
        // opens the enlarged dialog.
        list.getChildAt(1).findViewById(R.id.image5).performClick();
        assertEnlargedPictureShows();
    }

    @Test
    public void scheduleMapButtonMarksTheRowsPlace() throws Exception {
        Activity schedules = Robolectric.buildActivity(Schedule_Activity.class).setup().get();
        RecyclerView list = rows(schedules.findViewById(R.id.fragment_schedules_rv), 2);
        assertEquals("City Hospital, Thrissur", text(list, 1, R.id.adapter_schedules_tv_place));
        // The map button starts GoogleMap_Activity with the row's place in its intent, and the map
        // screen is then built from that same intent.
        list.getChildAt(1).findViewById(R.id.adapter_schedules_ib_map).performClick();
        Intent intent = shadowOf(schedules).getNextStartedActivity();
        assertEquals(GoogleMap_Activity.class.getName(), intent.getComponent().getClassName());

        GoogleMap_Activity map = Robolectric.buildActivity(GoogleMap_Activity.class, intent).setup().get();
        // The map fragment's view is read as a TextView that lists the markers and camera placed
        // on it. The row's coordinates appear both as the single marker and as the camera centre,
        // at zoom 12.
        String shown = ((TextView) map.getSupportFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
        assertEquals("markers ['' at (10.5276, 76.2144)], camera (10.5276, 76.2144) zoom 12.0", shown);
    }

    @Test
    public void anEmptyOrUnreadableAnswerIsToldAsANetworkError() throws Exception {
        // Two bodies times seven screens gives fourteen checks, each answered with status 200. A
        // 200 status alone must therefore not be taken as success when the body can't be parsed.
        for (String body : new String[]{"", "<html>Server error</html>"}) {
            try (Closeable answer = answering(200, body, 0)) {
                for (Class<? extends Activity> screen : Arrays.asList(Report_Activity.class, Schedule_Activity.class,
                        MyGallery_Acivity.class, Gallery_Activity.class, SearchUserActivity.class, Birthday_Search.class,
                        HomeActivity.class)) {
                    // The toast is reset for each screen, so a toast left by the previous screen
                    // can't satisfy the wait.
                    ShadowToast.reset();
                    Robolectric.buildActivity(screen).setup();
                    waitFor(() -> "Network error , Try again later".equals(ShadowToast.getTextOfLatestToast()));
                }
            }
        }
    }

    @Test
    public void reportOpensItsPdf() throws Exception {
        Activity reports = Robolectric.buildActivity(Report_Activity.class).setup().get();
        RecyclerView list = rows(reports.findViewById(R.id.fragment_reports_rv), 2);
        assertEquals("Audit Statement", text(list, 1, R.id.adapter_reports_tv_title));
        assertEquals("2025-03-31", text(list, 1, R.id.adapter_reports_tv_date));
        // Tapping a report row starts the PDF viewer with an intent that is then used to build
        // PDFViewActivity.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(reports).getNextStartedActivity();

        Activity pdf = Robolectric.buildActivity(PDFViewActivity.class, intent).setup().get();
        // The report's file URL, built from the API host, the folder upload/Report, the report id
        // 12 and the file name, is passed unencoded after url= in the Google Docs gview address,
        // and the WebView loads that address.
        assertEquals("https://docs.google.com/gview?embedded=true&url=http://api.example/upload/Report/12/audit.pdf",
                shadowOf((WebView) pdf.findViewById(R.id.weblink)).getLastLoadedUrl());
    }
}
