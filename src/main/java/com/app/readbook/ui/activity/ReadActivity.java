/*
 * Runs one reading session by joining two presenters: ReadPresenter talks to the service and the
 * database, and ReadBookPresenter lays pages out in the PageView. Nothing is paged until the first
 * catalog reply starts the page presenter; later catalog replies only reload its catalog. When the
 * page asks for a chapter, the database is checked first and the service is asked only for missing
 * text. Menu changes are saved to ReaderPrefs before they are applied, and progress is saved on
 * pause and after each loaded chapter.
 */
package com.app.readbook.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.readbook.R;
import com.app.readbook.bean.BookBaseInfo;
import com.app.readbook.bsae.BaseActivity;
import com.app.readbook.database.AppDatabase;
import com.app.readbook.utils.StatusBarUtil;
import com.app.readbook.view.page.DetailOperationView;
import com.app.readbook.view.page.PageView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import butterknife.BindView;
import unnamed.BookChapter;
import unnamed.BookShelfChangedEvent;
import unnamed.ContentCallback;
import unnamed.PageMode;
import unnamed.ReadBookPresenter;
import unnamed.ReadCallback;
import unnamed.ReadConfig;
import unnamed.ReadPresenter;
import unnamed.ReadView;
import unnamed.ReaderPrefs;
import unnamed.UserSession;

/**
 * The reader: one book from a chapter (0: where it was left, or its first chapter). The catalog
 * comes from the service first, then the page shows; a chapter without text is fetched and
 * stored. A tap in the middle of the page shows the top bar and the menu.
 */
public class ReadActivity extends BaseActivity<ReadPresenter> implements ReadView, ReadCallback, ContentCallback, DetailOperationView.Callback {

    @BindView(R.id.view_ci_top)
    public View viewCiTop;
    @BindView(R.id.tv_di_download)
    public ImageView tvDiDownLoad;
    @BindView(R.id.tv_di_update_content)
    public ImageView tvDiUpdateContent;
    @BindView(R.id.tv_di_add_shelf)
    public ImageView tvDiAddShelf;
    @BindView(R.id.pv_di_content)
    public PageView pvDiContent;
    @BindView(R.id.rl_di_top)
    public RelativeLayout rlDiTop;
    @BindView(R.id.tv_di_left)
    public TextView tvDiLeft;
    @BindView(R.id.dov_di_operation)
    public DetailOperationView dovDiOperation;

    /**
     * Comes from createIntent's extra and supplies the bookId for every service and database call.
     */
    public BookBaseInfo bookInfo;
    /**
     * The page-side presenter, separate from the inherited presenter field that talks to the
     * service.
     */
    public ReadBookPresenter readPresenter;
    /**
     * False until the first onCatalogReady; it decides whether a catalog reply starts the page or
     * only reloads the catalog.
     */
    private boolean started;

    /**
     * Only two actions are registered. A battery change passes its level, or 100 when the extra is
     * missing; a time tick just asks for a refresh.
     */
    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                readPresenter.setBatteryPercent(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 100));
            } else {
                readPresenter.refreshBattery();
            }
        }
    };

    /**
     * initViews reads both extras back under these same keys, so callers should build the reader's
     * intent here.
     */
    public static Intent createIntent(Context context, BookBaseInfo bookInfo, long chapterId) {
        return new Intent(context, ReadActivity.class).putExtra("BookBaseInfo", bookInfo).putExtra("chapterId", chapterId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read;
    }

    @Override
    public ReadPresenter createPresenter() {
        return new ReadPresenter(this);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.hideFakeStatusBarView(this);
    }

    @Override
    public void initViews() {
        bookInfo = (BookBaseInfo) getIntent().getSerializableExtra("BookBaseInfo");
        // The page presenter is built before the listeners and the receiver are set, since their
        // callbacks all use readPresenter.
        readPresenter = new ReadBookPresenter(pvDiContent, bookInfo, getIntent().getLongExtra("chapterId", 0));
        readPresenter.setActivity(this);
        readPresenter.setListener(this);
        readPresenter.setCallback(this);
        pvDiContent.setPresenter(readPresenter);
        pvDiContent.setOnMenuTap(this::toggleMenu);

        dovDiOperation.setCallback(this);
        dovDiOperation.setBookTitle(bookInfo.title);
        dovDiOperation.setConfig(ReaderPrefs.getConfig());
        // The reader starts with the top bar and menu hidden.
        showMenu(false);

        tvDiLeft.setOnClickListener(v -> finish());
        tvDiAddShelf.setOnClickListener(v -> {
            // A missing or empty token counts as logged out, and no shelf request is sent.
            if (UserSession.token == null || UserSession.token.length() == 0) {
                showToast("请先登录");
            } else {
                presenter.addToShelf(bookInfo.bookId);
            }
        });
        // The refreshed catalog arrives in onCatalogReady, which after start-up only reloads the
        // page presenter's catalog.
        tvDiUpdateContent.setOnClickListener(v -> presenter.loadCatalog(bookInfo.bookId));
        tvDiDownLoad.setOnClickListener(v -> {
            // Requests each stored chapter that has no text, with open false so replies do not
            // move the page; the toast shows once the loop ends, not when the downloads finish.
            for (BookChapter chapter : AppDatabase.getInstance().getBookChapterDao().queryChaptersWithContentFlag(bookInfo.bookId)) {
                if (chapter.content == null) presenter.loadChapter(bookInfo.bookId, chapter.chapterId, false);
            }
            showToast("开始下载");
        });

        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(statusReceiver, filter);

        // The first catalog request; the page stays empty until its reply reaches onCatalogReady.
        presenter.loadCatalog(bookInfo.bookId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records the chapter being shown each time the screen leaves the foreground.
        presenter.saveHistory(bookInfo.bookId, readPresenter.currentChapter);
    }

    @Override
    protected void onDestroy() {
        // The broadcasts and the page presenter's threads are stopped before the base class
        // detaches the service presenter and unbinds the views.
        unregisterReceiver(statusReceiver);
        readPresenter.cancelThreads();
        super.onDestroy();
    }

    public void toggleMenu() {
        // Any state other than VISIBLE, INVISIBLE included, counts as hidden, so the next tap
        // shows the menu.
        showMenu(rlDiTop.getVisibility() != View.VISIBLE);
    }

    private void showMenu(boolean show) {
        rlDiTop.setVisibility(show ? View.VISIBLE : View.GONE);
        dovDiOperation.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) dovDiOperation.showPanel(null);
    }

    // ---- the service ----

    @Override
    public void onCatalogReady() {
        if (!started) {
            started = true;
            // The first catalog lets the page presenter lay out its starting chapter; later ones,
            // such as from the refresh button, only reload its catalog.
            readPresenter.onViewReady();
        } else {
            readPresenter.loadCatalog();
        }
    }

    @Override
    public void onChapterReady(long chapterId, boolean open) {
        // Background downloads, requested with open false, end here without moving the page.
        if (!open) return;
        // Until the first chapter has loaded, the reply finishes the page presenter's start-up
        // through onReady; after that the chapter is opened directly.
        if (readPresenter.contentLoaded) {
            readPresenter.openChapter(chapterId);
        } else {
            readPresenter.onReady();
        }
    }

    @Override
    public void onAddedToShelf() {
        showToast("添加成功");
        // Posts a shelf-change event so that screens observing it on LiveEventBus can refresh.
        LiveEventBus.get(BookShelfChangedEvent.class).post(new BookShelfChangedEvent());
    }

    // ---- the page ----

    @Override
    public void onRequestChapter(long chapterId, boolean open) {
        // A null row means the chapter is not stored, and null content means it is listed but not
        // fetched; either way the service is asked for it.
        BookChapter chapter = AppDatabase.getInstance().getBookChapterDao().queryChapter(bookInfo.bookId, chapterId);
        if (chapter == null || chapter.content == null) {
            presenter.loadChapter(bookInfo.bookId, chapterId, open);
        } else if (open) {
            readPresenter.openChapter(chapterId);
        }
    }

    @Override
    public void onCatalogLoaded() {
        // Hands the page presenter's catalog to the menu so its chapter list matches the pages.
        dovDiOperation.setCatalog(readPresenter.catalog);
    }

    @Override
    public void onDownloadChapter(long chapterId, boolean retry) {
        // The retry flag is not used; the chapter is always requested with open true, so the page
        // moves to it when it arrives.
        presenter.loadChapter(bookInfo.bookId, chapterId, true);
    }

    @Override
    public void onLoadSuccess(BookChapter chapter) {
        // Every chapter that loads is saved as progress, not only the one showing on pause.
        presenter.saveHistory(bookInfo.bookId, chapter);
    }

    @Override
    public void onLoadFailure(BookChapter chapter) {
        showToast("章节加载失败");
    }

    @Override
    public void onRetry() {
        // Saves the current chapter again, just as onPause does.
        presenter.saveHistory(bookInfo.bookId, readPresenter.currentChapter);
    }

    @Override
    public void onEmpty() {
    }

    // ---- the menu ----

    @Override
    public void onChapterSelected(long chapterId) {
        showMenu(false);
        readPresenter.openChapter(chapterId);
    }

    @Override
    public void onBrightness(int value) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Maps the setting onto Android's 0 to 1 brightness: 128 gives 128/255, about 0.50, and
        // anything under 10 is raised to 10/255, about 0.04, so the screen is never set fully
        // dark.
        params.screenBrightness = Math.max(value, 10) / 255f;
        getWindow().setAttributes(params);
    }

    @Override
    public void onBackground(int bgMode) {
        // Each setting re-reads the stored config, changes one field and saves it before applying
        // it, so the choice lasts and the other fields stay as stored.
        ReadConfig config = ReaderPrefs.getConfig();
        config.bgMode = bgMode;
        ReaderPrefs.saveConfig(config);
        readPresenter.applyBackground(config);
        // The page view takes its colour from the presenter only after applyBackground has set it,
        // so these two calls must stay in this order.
        pvDiContent.setBgColor(readPresenter.bgColor);
    }

    @Override
    public void onTextSize(int textSize) {
        ReadConfig config = ReaderPrefs.getConfig();
        config.textSize = textSize;
        ReaderPrefs.saveConfig(config);
        // A new text size changes where the text breaks into pages, so the current chapter is laid
        // out again.
        readPresenter.reflowPage(config);
    }

    @Override
    public void onPageMode(PageMode mode) {
        ReadConfig config = ReaderPrefs.getConfig();
        config.pageMode = mode;
        ReaderPrefs.saveConfig(config);
        readPresenter.applyPageMode(config);
    }
}
