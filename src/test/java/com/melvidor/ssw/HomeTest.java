/*
 * Robolectric tests drive HomeActivity through its options menu and the fragments it swaps into
 * activity_home_container, checking the gallery pager, news feed, about-us cards, contact-us
 * actions and today's birthdays against the fixed members and posts that TestBackend answers with.
 * Each test builds a fresh activity with home(). shown() must be called after every menu selection
 * and before any view of the new fragment is looked up, because it flushes the pending fragment
 * transaction. waitFor, answering, rows and names are inherited from TestBackend and carry the
 * waits on network answers.
 */
package com.melvidor.ssw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import com.melvidor.ssw.activities.AboutUsActivity;
import com.melvidor.ssw.activities.BirthDayList;
import com.melvidor.ssw.activities.Birthday_Search;
import com.melvidor.ssw.activities.Gallery_Activity;
import com.melvidor.ssw.activities.HomeActivity;
import com.melvidor.ssw.activities.MyGallery_Acivity;
import com.melvidor.ssw.activities.Report_Activity;
import com.melvidor.ssw.activities.Schedule_Activity;
import com.melvidor.ssw.activities.SearchUserActivity;
import com.melvidor.ssw.activities.SettingsActivity;
import com.melvidor.ssw.activities.UserDetailsActivity;
import com.melvidor.ssw.activities.WEbLink;
import com.melvidor.ssw.fragments.AboutUsFragment;
import com.melvidor.ssw.fragments.ContactUsFragment;
import com.melvidor.ssw.fragments.HomeFragment;
import com.melvidor.ssw.fragments.NewsFeedFragment;

import java.io.Closeable;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends TestBackend {

    /**
     * setup() runs the activity through create, start, post-create, resume and visible, so the
     * home fragment and its views exist when this returns.
     */
    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Fragment commits are queued, so without executePendingTransactions the container could still
     * hold the previous fragment when it is read.
     */
    private static Fragment shown(HomeActivity home) {
        home.getSupportFragmentManager().executePendingTransactions();
        return home.getSupportFragmentManager().findFragmentById(R.id.activity_home_container);
    }

    /**
     * java.util.Timer names its thread "Timer-" plus a serial number by default, so this snapshot
     * collects every live timer thread; callers subtract two snapshots to isolate the timers one
     * screen started.
     */
    private static Set<Thread> timers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-"))
                .collect(Collectors.toSet());
    }

    @Test
    public void homePagerShowsTheGalleryPictures() throws Exception {
        // Taken before the activity exists, so the difference computed further down holds only the
        // timers the home fragment started.
        Set<Thread> timers = timers();
        HomeActivity home = home();
        assertTrue(shown(home) instanceof HomeFragment);
        ViewPager pager = home.findViewById(R.id.pager);
        // The pager's adapter is set only once the gallery answer arrives, so the count can't be
        // read straight after setup.
        waitFor(() -> pager.getAdapter() != null);
        // The test gallery holds three pictures; one page each.
        assertEquals(3, pager.getAdapter().getCount());

        // Its view made again shows each picture once, and the old view's timer stops.
        Set<Thread> timer = timers();
        // What remains is the first view's timer. If the home view started none, iterator().next()
        // below throws NoSuchElementException and the test fails there.
        timer.removeAll(timers);
        Fragment fragment = shown(home);
        // Detaching and attaching destroys and rebuilds the fragment's view. commitNow runs each
        // step at once, so the findViewById that follows sees the new pager.
        home.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        ViewPager again = home.findViewById(R.id.pager);
        waitFor(() -> again.getAdapter() != null);
        // Still three, not six: the rebuilt view must not append the pictures to those already
        // loaded.
        assertEquals(3, again.getAdapter().getCount());
        // This thread was captured before the rebuild, so it belongs to the destroyed view. join
        // waits at most a second, and isAlive being false proves the timer was cancelled.
        Thread old = timer.iterator().next();
        old.join(1000);
        assertFalse(old.isAlive());
    }

    @Test
    public void leavingHomeBeforeTheGalleryAnswersIsSafe() throws Exception {
        // The Closeable from answering is open only inside this block, so the gallery request from
        // the home fragment gets a 500 answer with the body "Server error". The menu click then
        // moves to the news feed before that answer is handled.
        try (Closeable answer = answering(500, "Server error", 1000)) {
            HomeActivity home = home();
            shadowOf(home).clickMenuItem(R.id.menu_news_feed);
            shown(home);
            // The toast text must match exactly, including the space before the comma.
            waitFor(() -> "Network error , Try again later".equals(ShadowToast.getTextOfLatestToast()));
            // The test has no further assertion. It passes only if the late gallery callback, run
            // by the looper idle after the sleep, throws nothing while the home fragment is gone.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void menuReachesEveryScreenAndEachStarts() {
        HomeActivity home = home();
        // A standalone MenuBuilder lets onCreateOptionsMenu inflate the real menu without an
        // action bar. The screens list is in menu order, and index 6 is null for the today's
        // birthdays item.
        Menu menu = new MenuBuilder(home);
        home.onCreateOptionsMenu(menu);
        List<Class<?>> screens = Arrays.asList(HomeFragment.class, NewsFeedFragment.class, Gallery_Activity.class,
                MyGallery_Acivity.class, SearchUserActivity.class, Birthday_Search.class, null, Schedule_Activity.class,
                Report_Activity.class, SettingsActivity.class, UserDetailsActivity.class, AboutUsFragment.class,
                AboutUsActivity.class, WEbLink.class, ContactUsFragment.class);
        // Equal sizes make the loop cover every item, so a menu item added without a screen entry
        // fails here.
        assertEquals(screens.size(), menu.size());
        for (int i = 0; i < menu.size(); i++) {
            if (screens.get(i) == null) {
                continue; // today's birthdays: see the next test
            }
            home.onOptionsItemSelected(menu.getItem(i));
            // Fragments are checked by the class now in the container. Activities are checked by
            // the started intent's component and then built from that intent, so a screen that
            // crashes on start fails the test.
            if (Fragment.class.isAssignableFrom(screens.get(i))) {
                assertEquals(screens.get(i), shown(home).getClass());
            } else {
                Intent intent = shadowOf(home).getNextStartedActivity();
                assertEquals(screens.get(i).getName(), intent.getComponent().getClassName());
                Robolectric.buildActivity(screens.get(i).asSubclass(Activity.class), intent).setup();
            }
        }
    }

    @Test
    public void todaysBirthdaysListTheMembersBornToday() throws Exception {
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.menu_today_birthdays);
        // BirthDayList is started only after the birthday request is answered, so the started
        // intent is awaited before it is taken.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(BirthDayList.class.getName(), started.getComponent().getClassName());

        BirthDayList list = Robolectric.buildActivity(BirthDayList.class, started).setup().get();
        String names = names(list.findViewById(R.id.recyclerview));
        // In the test data Anna Mathew is born today and Joseph Varghese is not. The first
        // argument prints the whole name list when the check fails.
        assertTrue(names, names.contains("Anna Mathew;") && !names.contains("Joseph"));
    }

    @Test
    public void newsFeedListsTheNews() throws Exception {
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.menu_news_feed);
        shown(home);
        // rows is given the expected row count, 2, and its returned list is read from row 0.
        RecyclerView list = rows(home.findViewById(R.id.fragment_gallery_rv), 2);
        TextView title = list.getChildAt(0).findViewById(R.id.adapter_gallery_tv_title);
        TextView description = list.getChildAt(0).findViewById(R.id.adapter_gallery_tv_description);
        assertEquals("New office opened", title.getText().toString());
        assertEquals("The association has opened its new office.", description.getText().toString());
    }

    @Test
    public void aboutUsCardsHaveNoDataYet() throws Exception {
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.menu_about_us);
        shown(home);
        // The about-us list has five cards. Card 1 is Mission, and tapping it only toasts "-no
        // data-".
        RecyclerView cards = rows(home.findViewById(R.id.fragment_about_us_rv), 5);
        assertEquals("Mission", ((TextView) cards.getChildAt(1).findViewById(R.id.adapter_about_us_tv_title)).getText().toString());
        cards.getChildAt(1).performClick();
        assertEquals("-no data-", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactUsMailsDialsAndThanksForFeedback() {
        // Written to the "SSW" preferences with commit, so the value is stored before the contact
        // fragment reads it to fill the email field.
        RuntimeEnvironment.getApplication().getSharedPreferences("SSW", Context.MODE_PRIVATE).edit()
                .putString("email", "anna@mail.example").commit();
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.menu_contact_us);
        shown(home);
        assertEquals("anna@mail.example", ((EditText) home.findViewById(R.id.fragment_contact_us_et_email_id)).getText().toString());

        home.findViewById(R.id.fragment_contact_us_ll_email_id).performClick();
        // Tapping the email row starts a chooser, and the mail intent itself sits inside it under
        // EXTRA_INTENT, addressed to the feedback address.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        home.findViewById(R.id.fragment_contact_us_ll_phone).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(home).getNextStartedActivity().getAction());

        // Submit opens the "Thank You!" dialog. The looper idle after the positive click runs the
        // posted dialog handling, which starts HomeActivity again.
        home.findViewById(R.id.fragment_contact_us_btn_submit).performClick();
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Thank You!", shadowOf(thanks).getTitle().toString());
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
