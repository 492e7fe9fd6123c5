/*
 * Home screen fragment that shows a carousel banner, icon shortcuts and four book sections, all
 * filled from one home response for the current tab type. initData sets up the toolbar, banner,
 * icons and section headers, then calls reloadData. reloadData empties the stored lists, rebinds
 * them and asks the presenter for data; the presenter answers through onHomeLoaded, which replaces
 * all five lists and binds them again. tabType is state shared by the tab listener, the request
 * and openBookList. The banner adapter is rebuilt on each bind rather than updated.
 */
package com.app.readbook.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.app.readbook.R;
import com.app.readbook.bean.Book;
import com.app.readbook.bean.Carousel;
import com.app.readbook.bean.HomeEntity;
import com.app.readbook.ui.activity.BookDetailActivity;
import com.app.readbook.ui.activity.BookListActivity;
import com.app.readbook.ui.activity.LimitedListActivity;
import com.app.readbook.ui.activity.PayDetailActivity;
import com.app.readbook.ui.activity.RankingListActivity;
import com.app.readbook.ui.views.HomeIconView;
import com.app.readbook.ui.views.HomeRecommendView;
import com.app.readbook.ui.views.HomeToolBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import java.util.List;

import unnamed.ApiResponse;
import unnamed.BaseFragment;
import unnamed.BookCarouselAdapter;
import unnamed.BookCityPresenter;
import unnamed.BookClickListener;
import unnamed.CarouselPageTransformer;
import unnamed.HomeIconListener;
import unnamed.HomeTabListener;
import unnamed.ItemClickListener;
import unnamed.SectionClickListener;
import unnamed.TabSwitchEvent;
import unnamed.TypeListView;
import unnamed.UserSession;

public class BookCityFragment extends BaseFragment<BookCityPresenter> implements TypeListView {

    /**
     * Holds "1" for the first toolbar tab and "0" for any other. It is sent as-is to the presenter
     * and parsed with Integer.valueOf in openBookList, so it must stay a numeric string.
     */
    public String tabType = "1";
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.hometoolbar)
    public HomeToolBar hometoolbar;
    @BindView(R.id.homeicons)
    public HomeIconView homeicons;
    @BindView(R.id.home_recommend)
    public HomeRecommendView homeRecommend;
    @BindView(R.id.home_rank)
    public HomeRecommendView homeRank;
    @BindView(R.id.home_newbook)
    public HomeRecommendView homeNewbook;
    @BindView(R.id.home_limitfree)
    public HomeRecommendView homeLimitfree;
    /**
     * These five lists stay null until the first onHomeLoaded; every bind method returns early on
     * null, so the first clearAllLists binds nothing.
     */
    public List<Carousel> carousels;
    public List<Book> editorBooks;
    public List<Book> newBooks;
    public List<Book> rankBooks;
    public List<Book> limitFreeBooks;
    /**
     * Replaced with a new instance on every bindCarouselBanner call, so nothing should keep a
     * reference to an older adapter.
     */
    public BookCarouselAdapter carouselAdapter;

    @Override
    public void initData() {
        hometoolbar.setTabposition(true);
        hometoolbar.setHomeTabListener(new HomeTabListener() {
            @Override
            public void onTabSelected(int position) {
                // Tab position 0 gives "1" and every other position gives "0"; the screen is then
                // cleared and refetched for the new type.
                if(position == 0){
                    tabType = "1";
                }else {
                    tabType = "0";
                }
                reloadData();
            }

            @Override
            public void onSearch() {
                // Search only shows a toast; no search screen is opened from here.
                showToast("onSearch");
            }
        });

        // indicator dot styling
        IndicatorView indicatorView = new IndicatorView(getContext());
        indicatorView.setIndicatorRadius(3);
        indicatorView.setIndicatorSelectedRadius(3);
        indicatorView.setIndicatorSpacing(3);
        indicatorView.setIndicatorBottomMargin(3);
        indicatorView.setIndicatorSelectedRatio(4);
        indicatorView.setIndicatorColor(Color.WHITE);
        indicatorView.setIndicatorSelectorColor(0xFFFF9933);

        // banner setup
        banner.setAutoPlay(true);
        banner.setIndicator(indicatorView);
        banner.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        banner.setPagerScrollDuration(400);
        banner.setPageMargin(0, 0);
        banner.addPageTransformer(new CarouselPageTransformer());
        // The page-change callback is empty, so page selection has no effect beyond the banner's
        // own behaviour.
        banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
            }
        });

        // 轮播适配器
        carouselAdapter = new BookCarouselAdapter(getActivity(), carousels);
        // carousels is still null here, because reloadData runs later in initData; the listener
        // reads the field only when a click arrives. bindCarouselBanner then swaps in a new
        // adapter as soon as data exists.
        carouselAdapter.setBOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openBookDetail(carousels.get(position).getBook_id());
            }
        });
        banner.setAdapter(carouselAdapter);

        // Icon names are matched as exact strings, and a name matching none of the branches does
        // nothing.
        homeicons.setHomeIconCallback(new HomeIconListener() {
            @Override
            public void onIconClick(String icon_name) {
                if (icon_name.equals("排行榜")) {
                    navigateTo(RankingListActivity.class);
                } else if (icon_name.equals("限免")) {
                    navigateTo(LimitedListActivity.class);
                } else if (icon_name.equals("充值")) {
                    // The pay screen opens only with a non-null, non-empty session token;
                    // otherwise a login prompt toast is shown.
                    if(UserSession.token!=null && UserSession.token.length()>0){
                        navigateTo(PayDetailActivity.class);
                    }else {
                        showToast("请先登录");
                    }

                } else if (icon_name.equals("个人中心")) {
                    // Instead of opening an activity, this posts TabSwitchEvent(1) on the event
                    // bus and leaves the switch to whatever observes that event.
                    LiveEventBus.get(TabSwitchEvent.class).post(new TabSwitchEvent(1));
                }
            }
        });


        // The tag strings "1" to "4" given to the headers are ignored by the listeners. Each
        // listener passes a fixed module number instead: new books 2, editor section 3,
        // limited-free 4 and recommend 1.
        homeNewbook.setHomeHedview("新书精选", "查看更多", "1", new SectionClickListener() {
            @Override
            public void onSectionMore(String tag) {
                openBookList(2);
            }
        });
        homeRank.setHomeHedview("编辑精选", "查看更多", "2", new SectionClickListener() {
            @Override
            public void onSectionMore(String tag) {
                openBookList(3);
            }
        });
        homeLimitfree.setHomeHedview("限时免费", "查看更多", "3", new SectionClickListener() {
            @Override
            public void onSectionMore(String tag) {
                openBookList(4);
            }
        });
        homeRecommend.setHomeHedview("最新排行", "查看更多", "4", new SectionClickListener() {
            @Override
            public void onSectionMore(String tag) {
                openBookList(1);
            }
        });

        // First fetch for the default tabType "1".
        reloadData();
    }

    /**
     * Each section binder checks for null on its own, so any subset of lists may be missing
     * without breaking the others.
     */
    public final void refreshAllSections() {
        bindRecommendSection();
        bindNewBookSection();
        bindRankSection();
        bindLimitFreeSection();
    }

    /**
     * The recommend view is filled from rankBooks, and every book click opens the detail screen by
     * book.id.
     */
    public final void bindRecommendSection() {
        if (rankBooks == null) return;
        homeRecommend.setData(rankBooks, new BookClickListener() {
            @Override
            public void onBookClick(Book book) {
                openBookDetail(book.id);
            }
        });
    }

    public final void bindLimitFreeSection() {
        if (limitFreeBooks == null) return;
        homeLimitfree.setData(limitFreeBooks, new BookClickListener() {
            @Override
            public void onBookClick(Book book) {
                openBookDetail(book.id);
            }
        });
    }

    public final void bindNewBookSection() {
        if (newBooks == null) return;
        homeNewbook.setData(newBooks, new BookClickListener() {
            @Override
            public void onBookClick(Book book) {
                openBookDetail(book.id);
            }
        });
    }

    /**
     * The view named homeRank is filled from editorBooks, matching its header label, while
     * rankBooks goes to homeRecommend.
     */
    public final void bindRankSection() {
        if (editorBooks == null) return;
        homeRank.setData(editorBooks, new BookClickListener() {
            @Override
            public void onBookClick(Book book) {
                openBookDetail(book.id);
            }
        });
    }

    /**
     * Builds a fresh adapter around the current carousels list and sets it on the banner. The
     * click handler maps the clicked position back to that list to get the book id.
     */
    public final void bindCarouselBanner() {
        if (carousels == null) return;
        carouselAdapter = new BookCarouselAdapter(getActivity(), carousels);
        carouselAdapter.setBOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openBookDetail(carousels.get(position).getBook_id());
            }
        });
        banner.setAdapter(carouselAdapter);
    }

    @Override
    public void onHomeLoaded(ApiResponse<HomeEntity> response) {
        // The response data is dereferenced at once; no null check is made on getData().
        HomeEntity homeEntity = response.getData();

        carousels = homeEntity.getCarousel();
        editorBooks = homeEntity.getEditorbook();
        newBooks = homeEntity.getNewbook();
        rankBooks = homeEntity.getRank();
        limitFreeBooks = homeEntity.getLimitfree();

        // The banner is bound before the sections, but every binder is independent, so the order
        // does not matter for correctness.
        bindCarouselBanner();
        refreshAllSections();
    }

    /**
     * Empties the lists in place and binds them again, so the banner and sections show empty data
     * until the new response arrives.
     */
    public final void clearAllLists() {
        if (carousels != null) carousels.clear();
        if (editorBooks != null) editorBooks.clear();
        if (newBooks != null) newBooks.clear();
        if (rankBooks != null) rankBooks.clear();
        if (limitFreeBooks != null) limitFreeBooks.clear();
        // After clearing, the same list instances are bound again, so the banner and sections
        // redraw empty; lists that are still null are skipped.
        bindCarouselBanner();
        refreshAllSections();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookcity;
    }

    @Override
    public BookCityPresenter createPresenter() {
        return new BookCityPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * Sends the section's module number as the "name" extra and the current tab as an int "type"
     * extra. For example, on the first tab, "more" on new books sends name=2 and type=1.
     */
    public final void openBookList(int module) {
        Intent intent = new Intent(getContext(), BookListActivity.class);
        intent.putExtra("name", module);
        intent.putExtra("type", Integer.valueOf(tabType));
        startActivity(intent);
    }

    /**
     * The book id travels as a String extra under the key "bookid".
     */
    public final void openBookDetail(String bookid) {
        Intent intent = new Intent(getContext(), BookDetailActivity.class);
        intent.putExtra("bookid", bookid);
        startActivity(intent);
    }

    /**
     * Clearing comes first, so the old tab's books are not shown while the request for the new
     * tabType is pending.
     */
    public void reloadData() {
        clearAllLists();
        presenter.requestByType(tabType);
    }
}
