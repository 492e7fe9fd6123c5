/*
 * Covers the main screen: the book-city fragment's content from the service, fragment state after
 * the activity is recreated, tab switches driven by LiveEventBus events and by the bottom bar, and
 * the client-version check at launch. setUp points the app at the service and sets the service's
 * client_version to "1", so no update dialog appears unless a test raises it. Each test waits for
 * fragments and data with TestSupport.waitFor, as they load off the main thread.
 */
package com.app.readbook.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.readbook.R;
import com.app.readbook.TestSupport;
import com.app.readbook.ui.fragment.BookCityFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import novelservice.NovelService;
import unnamed.TabSwitchEvent;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.useService();
        // With version_code "1" the first launch in the last test shows no dialog.
        NovelService.get().data.getAsJsonObject("client_version").addProperty("version_code", "1");
    }

    @Test
    public void bookCityShowsTheServicesBannerAndSectionsAndASectionOpensItsList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BookCityFragment city = main.bookCityFragment;
        // Both lists are null until the service answers.
        TestSupport.waitFor(() -> city.carousels != null && city.rankBooks != null);

        assertEquals(2, city.carousels.size());
        assertEquals("山河灯火", city.rankBooks.get(0).name);
        // three books and the trailing "more" row
        assertEquals(4, city.homeRecommend.ll_content.getChildCount());
        // The banner adapter holds one page per carousel, so two.
        assertEquals(2, city.banner.getViewPager2().getAdapter().getItemCount());
        // the other channel: while it loads the old banner pages are gone, so none can be tapped
        RecyclerView pages = (RecyclerView) city.banner.getViewPager2().getChildAt(0);
        assertTrue(pages.getChildCount() > 0);
        city.hometoolbar.tab.getTabAt(1).select();
        assertEquals(0, pages.getChildCount());
        // Each channel's carousels are awaited before switching again, so the second switch starts
        // from a loaded state.
        TestSupport.waitFor(() -> !city.carousels.isEmpty());
        city.hometoolbar.tab.getTabAt(0).select();
        TestSupport.waitFor(() -> !city.carousels.isEmpty());

        city.homeNewbook.homeHedview.findViewById(R.id.tv_head_more).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(BookListActivity.class.getName(), list.getComponent().getClassName());
        // The "more" link of the new-books section opens BookListActivity with name 2 and type 1.
        assertEquals(2, list.getIntExtra("name", 0));
        assertEquals(1, list.getIntExtra("type", 0));
    }

    @Test
    public void aRecreatedMainScreenShowsOneFragment() throws Exception {
        // recreate() destroys and rebuilds the activity, so restored fragments and newly added
        // ones could both sit in main_contain.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        TestSupport.waitFor(() -> main.bookCityFragment.isAdded());
        int shown = 0;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the main container that are not hidden count.
            if (f.getId() == R.id.main_contain && !f.isHidden()) shown++;
        }
        assertEquals(1, shown);
    }

    @Test
    public void tabSwitchEventsFromOtherScreensChangeTheTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A TabSwitchEvent with 1 shows the My fragment, and 2 shows book city again.
        LiveEventBus.get(TabSwitchEvent.class).post(new TabSwitchEvent(1));
        TestSupport.waitFor(() -> main.myFragment.isAdded() && !main.myFragment.isHidden());
        assertTrue(main.bookCityFragment.isHidden());

        LiveEventBus.get(TabSwitchEvent.class).post(new TabSwitchEvent(2));
        TestSupport.waitFor(() -> !main.bookCityFragment.isHidden());
        assertTrue(main.myFragment.isHidden());
    }

    @Test
    public void theBottomTabsSwitchFragmentsAndColours() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigationBookshelf.performClick();
        TestSupport.waitFor(() -> main.bookShelfFragment.isAdded() && !main.bookShelfFragment.isHidden());
        assertTrue(main.bookCityFragment.isHidden());
        // The label is the nav item's second child, coloured with the theme colour when selected
        // and tab_unselected otherwise.
        TextView label = (TextView) main.navigationBookshelf.getChildAt(1);
        assertEquals(main.getResources().getColor(R.color.theme), label.getCurrentTextColor());
        TextView city = (TextView) main.navigationBookcity.getChildAt(1);
        assertEquals(main.getResources().getColor(R.color.tab_unselected), city.getCurrentTextColor());
    }

    @Test
    public void aNewerClientVersionOnTheServiceShowsTheUpdateDialog() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The real-time sleep gives the version answer on another thread time to arrive before one
        // looper slice, so a null dialog is not just an early check.
        Thread.sleep(300);
        TestSupport.waitFor(() -> true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Raising the service's version to "2" makes a new launch show the update dialog.
        NovelService.get().data.getAsJsonObject("client_version").addProperty("version_code", "2");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
