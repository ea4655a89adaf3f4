/*
 * Robolectric tests cover the member screens against the TestBackend members: the searchable
 * member list with its call and WhatsApp buttons, the birthday search, and the profile screen
 * loaded by member ID. Search rows pass the member's ID and image name as the "ID" and "Image"
 * extras, and profile() builds View_Profile_Activity with that same pair, so both paths feed the
 * profile screen alike. The Volley dispatcher count checks that returning to the search screen
 * reuses the app's request queue.
 */
package com.melvidor.ssw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.melvidor.ssw.activities.Birthday_Search;
import com.melvidor.ssw.activities.SearchUserActivity;
import com.melvidor.ssw.activities.View_Profile_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MembersTest extends TestBackend {

    private static String rowName(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.adapter_search_user_tv_user_name)).getText().toString();
    }

    /**
     * Each Volley RequestQueue starts its own NetworkDispatcher threads, so a count that grows
     * after a resume means a new queue was created.
     */
    private static long networkDispatchers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void memberSearchFiltersAsTypedAndOpensTheTappedProfile() throws Exception {
        ActivityController<SearchUserActivity> screen = Robolectric.buildActivity(SearchUserActivity.class).setup();
        SearchUserActivity search = screen.get();
        // The search screen starts with all five test members, Anna Mathew first.
        RecyclerView list = rows(search.findViewById(R.id.activity_search_user_rv), 5);
        assertEquals("Anna Mathew", rowName(list, 0));

        // Coming back reloads the list through the app's one queue, starting no more threads.
        long dispatchers = networkDispatchers();
        // The first adapter is kept so the wait below ends only when the resume has loaded and set
        // a new adapter.
        RecyclerView.Adapter<?> first = list.getAdapter();
        screen.pause().resume();
        assertEquals(dispatchers, networkDispatchers());
        waitFor(() -> list.getAdapter() != first);

        ((EditText) search.findViewById(R.id.activity_search_user_et_label_search_here)).setText("GOA");
        // The typed filter leaves one row, Maria Fernandes. Her ID 3 and image name member3.png
        // then go into the profile intent.
        rows(list, 1);
        assertEquals("Maria Fernandes", rowName(list, 0));
        list.getChildAt(0).findViewById(R.id.mainlayout).performClick();
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(View_Profile_Activity.class.getName(), profile.getComponent().getClassName());
        assertEquals("3", profile.getStringExtra("ID"));
        assertEquals("member3.png", profile.getStringExtra("Image"));

        // The search button itself only toasts "-coming soon-"; filtering happens as the text
        // changes.
        search.findViewById(R.id.activity_search_user_btn_search).performClick();
        assertEquals("-coming soon-", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberRowCallsAndOpensWhatsAppOrItsStorePage() throws Exception {
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        RecyclerView list = rows(search.findViewById(R.id.activity_search_user_rv), 5);
        list.getChildAt(1).findViewById(R.id.adapter_search_user_btn_call).performClick();
        // Row 1's call button dials that member's number as a tel: URI.
        assertEquals("tel:9000000002", shadowOf(search).getNextStartedActivity().getDataString());
        list.getChildAt(1).findViewById(R.id.adapter_search_user_btn_whtsapp).performClick();
        // Robolectric has no WhatsApp installed, so the button falls back to the Play Store page
        // for com.whatsapp and toasts that WhatsApp is missing.
        assertEquals("market://details?id=com.whatsapp", shadowOf(search).getNextStartedActivity().getDataString());
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());

        // Thomas's phone is null
        list.getChildAt(3).findViewById(R.id.adapter_search_user_btn_call).performClick();
        // With no number the button shows this toast instead of starting a dial.
        assertEquals("No Phone Number Added...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void birthdaySearchListsThisMonthsBirthdaysAndOpensTheTappedProfile() throws Exception {
        Birthday_Search search = Robolectric.buildActivity(Birthday_Search.class).setup().get();
        RecyclerView list = search.findViewById(R.id.activity_search_user_rv);
        String names = names(list);
        // Only members born in the current month are listed: Anna Mathew is and Joseph Varghese is
        // not in the test data.
        assertTrue(names, names.contains("Anna Mathew;") && !names.contains("Joseph"));

        ((EditText) search.findViewById(R.id.activity_search_user_et_label_search_here)).setText("rajagiri");
        // The filter text leaves one row, and its profile intent carries ID 1.
        rows(list, 1).getChildAt(0).findViewById(R.id.mainlayout).performClick();
        assertEquals("1", shadowOf(search).getNextStartedActivity().getStringExtra("ID"));
    }

    /**
     * The image name is built from the id, for example "2" gives member2.png, in the same shape a
     * search row passes.
     */
    private static Activity profile(String id) {
        Intent intent = new Intent().putExtra("ID", id).putExtra("Image", "member" + id + ".png");
        return Robolectric.buildActivity(View_Profile_Activity.class, intent).setup().get();
    }

    @Test
    public void profileShowsTheMemberWithThatId() throws Exception {
        Activity profile = profile("2");
        TextView name = profile.findViewById(R.id.activity_view_profile_tv_name);
        // The name is filled in only after the profile answer arrives, so its text is awaited
        // first.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("Joseph Varghese", name.getText().toString());
        String details = ((TextView) profile.findViewById(R.id.activity_view_profile_tv_details)).getText().toString();
        assertTrue(details, details.contains("Email: joseph@mail.example") && details.contains("Phone: 9000000002")
                && details.contains("Mysuru"));

        // ID 99 matches no member, so the screen toasts "Profile not found" rather than showing
        // empty fields.
        profile("99");
        waitFor(() -> "Profile not found".equals(ShadowToast.getTextOfLatestToast()));
    }
}
