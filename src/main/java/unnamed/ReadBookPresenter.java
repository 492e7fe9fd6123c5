/*
 * Drives a paginated chapter reader on a PageView. Once setViewSize and onViewReady have both run,
 * loadIfReady reads the reading record and chapter from AppDatabase, splits the chapter into pages
 * with PageLayouter and draws one. nextPage and previousPage walk the pages list and cross into
 * neighbouring chapters by their position in catalog; when a chapter has no text they ask the
 * callback for a download. Saving the position, computing progress, finding a bookmark and loading
 * the catalog run on short-lived threads, and the last two report back through handler.
 * Navigation, drawing and those threads all share pageIndex, pages, currentPage and
 * currentChapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.readbook.R;
import com.app.readbook.bean.BookBaseInfo;
import com.app.readbook.bean.Catelog;
import com.app.readbook.bsae.App;
import com.app.readbook.bsae.BaseActivity;
import com.app.readbook.database.AppDatabase;
import com.app.readbook.utils.AppUtils;
import com.app.readbook.utils.ScreenUtil;
import com.app.readbook.view.page.PageView;

import java.util.ArrayList;
import java.util.List;

public class ReadBookPresenter {
    /**
     * Codes for messages that background threads post to handler: the catalog query has finished,
     * or loadBookmark found a non-zero bookmark id, which it carries in obj.
     */
    private static final int MSG_CHAPTER_OPENED = 1;
    private static final int MSG_BOOKMARK_FOUND = 2;

    /**
     * Target of the draw helpers. prepareCanvas and drawContent each replace it, so after drawPage
     * it wraps the bitmap that was passed to drawContent.
     */
    public Canvas canvas;

    /**
     * Chapters in reading order; neighbour lookup and progress use only chapterId. It stays null
     * until loadCatalog's thread or setCatalog fills it, and until then both neighbour lookups
     * return 0.
     */
    public List<BookChapter> catalog;
    /**
     * Current chapter split into pages. pageIndex indexes into it and is clamped or reset whenever
     * the list is rebuilt.
     */
    public List<PageContent> pages;

    public PageContent currentPage;
    public BookChapter currentChapter;

    public long chapterId; //当前要打开的章节
    /**
     * Zero-based page within pages; it is saved and restored through ReadRecord.
     */
    public int pageIndex;
    public ReadRecord readRecord = null;
    public ContentCallback listener;
    public BookBaseInfo bookInfo;
    public ReadConfig readConfig;
    public PageDirection pageDirection = PageDirection.NONE;
    public PageView pageView;

    public int textX, textY;

    /**
     * Counted by onPageTurned, which runs only when a chapter is loaded at page 0, not on ordinary
     * page turns.
     */
    public int turnCount = 0;

    /**
     * Latest thread of each kind. Starting a new one overwrites the reference, so cancelThreads
     * can interrupt only the most recent.
     */
    public Thread chapterLoadThread, prefetchThread, recordSaveThread, bookmarkThread, progressThread, lastReadThread, syncThread;

    public int bgColor;
    public int viewWidth;
    public int viewHeight;

    public Context context;
    public Paint textPaint = new Paint();
    /**
     * loadIfReady needs both hasViewSize and viewReady, and contentLoaded keeps it from loading
     * twice. contentLoaded becomes true only when the chapter had text or onReady ran.
     */
    public boolean hasViewSize = false;
    public boolean viewReady = false;
    public boolean contentLoaded = false;
    public ReadCallback callback;
    /**
     * No-argument Handler: messages run on the looper of the thread that built the presenter. Any
     * exception from the callbacks is printed and dropped.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            try {
                switch (message.what) {
                    case MSG_CHAPTER_OPENED:
                        notifyChapterChanged();
                        break;
                    case MSG_BOOKMARK_FOUND:
                        // loadBookmark posts the id boxed as a Long, so this cast matches.
                        Long mark = (Long) message.obj;
                        notifyBookmark(mark);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public Paint progressPaint;
    public int levelRight;
    public int levelBottom;
    /**
     * Battery, time and progress geometry in pixels is computed once, on the first drawBattery,
     * drawTime or drawProgress call while that Paint is still null. It is then reused for every
     * later frame, so later changes to viewHeight or padding are not picked up.
     */
    public Rect batteryBodyRect;
    public Rect batteryHeadRect;
    public BaseActivity activity;
    public Paint batteryPaint;
    public int levelTop;
    public int levelLeft;
    public int batteryBodyLeft;
    public int batteryHeadLeft;
    public int batteryHeadRight;
    public int batteryHeadTop;
    public int batteryLeft;
    public int batteryBaseY;
    public int batteryBodyWidth;
    public int batteryBodyHeight;
    public int batteryHeadHeight;
    public int batteryHeadWidth;
    public int batteryBodyTop;
    public int batteryBodyBottom;
    public int batteryHeadBottom;

    /**
     * Pixel widths subtracted around the level fill. batteryLevel is a 0 to 100 percentage that
     * stays 100 until readBatteryLevel or setBatteryPercent sets it.
     */
    public int batteryStrokeWidth=1;
    public int batteryInnerPadding=1;
    public int batteryLevel = 100;
    public float batteryLevelWidth;
    public RectF levelRect;
    /**
     * Written by the progress thread and read by drawProgress. It is null until the first
     * successful computation, and while null nothing is drawn.
     */
    public String progressText;
    public float progressX;
    public float progressY;
    public Paint timePaint;
    public float timeX;
    public float timeY;
    public String timeText;
    /**
     * Only stores the view, book and chapter and applies the saved reader settings. Nothing is
     * loaded until loadIfReady sees both view flags set.
     */
    public ReadBookPresenter(PageView pageView, BookBaseInfo bookInfo, long chapterId) {
        this.pageView = pageView;
        this.context = pageView.getContext();
        this.bookInfo = bookInfo;
        this.chapterId = chapterId;
        initReadConfig();
    }

    /**
     * Reached from setViewSize or onViewReady, in either order; only the later of the two gets
     * past the check.
     */
    public final void loadIfReady() {
        if (hasViewSize && viewReady && !contentLoaded) {
            updateLastRead();
            pageView.setPageMode(readConfig.pageMode);
            readBatteryLevel();
            loadCatalog();
            // Runs synchronously before the chapter query below because it can replace a chapterId
            // of 0 or less with the first chapter's id, and it sets pageIndex from the saved
            // record.
            loadReadRecord();
            startSync();
            // Catalog loading has only been started on its own thread, so catalog may still be
            // null here. The neighbour lookups then return 0 and the progress thread returns
            // early.
            currentChapter = AppDatabase.getInstance().getBookChapterDao().queryChapter(bookInfo.bookId, chapterId);
            if (currentChapter != null && currentChapter.content != null && currentChapter.content.length() != 0) {
                loadChapter();
                pageView.refreshPage(false);
                contentLoaded = true;
            } else {
                pageView.refreshPage(false);
                requestChapterDownload(chapterId);
            }
        }
    }

    /**
     * Linear search of catalog for currentId. It returns 0 when currentId is the last entry, is
     * not in the catalog, or catalog is null (the exception is caught), and callers treat 0 as no
     * next chapter. With ids 11, 12 and 13, 12 gives 13 and 13 gives 0.
     */
    public final long nextChapterId(long currentId) {
        try {
            for (int i = 0; i < this.catalog.size(); i++) {
                if (this.catalog.get(i).chapterId == currentId) {
                    if (i == this.catalog.size() - 1) {
                        return 0;
                    } else {
                        return this.catalog.get(i + 1).chapterId;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Needs setActivity to have been called first. Otherwise the exception is caught, and both
     * batteryLevel and timeText keep their old values.
     */
    public final void readBatteryLevel() {
        try {
            batteryLevel = ((BatteryManager) activity.getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            timeText = StatusFormatter.currentTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadCatalog() {
        // The query runs off the calling thread and assigns its result straight to catalog. Then
        // handler calls notifyChapterChanged, which tells callback.onCatalogLoaded.
        chapterLoadThread = new Thread() {
            @Override
            public void run() {
                try {
                    catalog = AppDatabase.getInstance().getBookChapterDao().queryChapterList(bookInfo.bookId);
                    handler.sendEmptyMessage(MSG_CHAPTER_OPENED);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        chapterLoadThread.start();
    }

    /**
     * Copies each saved setting from ReaderPrefs into a fresh readConfig, then applies colours and
     * page mode to the view. An exception stops at that step and leaves the later settings
     * unapplied.
     */
    public final void initReadConfig() {
        try {
            readConfig = new ReadConfig();
            readConfig.bgMode = ReaderPrefs.getConfig().bgMode;
            readConfig.lineSpacing = ReaderPrefs.getConfig().lineSpacing;
            readConfig.textSize = ReaderPrefs.getConfig().textSize;
            readConfig.textColorRes = ReaderPrefs.getConfig().textColorRes;
            // The pixel size is derived from the stored text size rather than read from
            // preferences.
            readConfig.textSizePx = PageLayouter.toTextSizePx(readConfig.textSize);
            readConfig.pageMode = ReaderPrefs.getConfig().pageMode;
            bgColor = colorForMode(readConfig.bgMode);
            pageView.setBgColor(bgColor);
            textPaint.setColor(App.getAppContext().getResources().getColor(readConfig.textColorRes));
            pageView.setPageMode(readConfig.pageMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the page at pageIndex. If the new pagination has fewer pages than pageIndex,
     * the index is clamped to the last page, as reflowPage does.
     */
    public final void loadChapter() {
        try {
            // Starting a chapter at its first page counts as a turn for onPageTurned.
            if (pageIndex == 0) {
                onPageTurned();
            }
            // The chapter already held is reused unless it is missing, belongs to another id or
            // has no text; in those cases it is read again by chapterId.
            if (currentChapter == null || currentChapter.chapterId != chapterId || currentChapter.content == null || currentChapter.content.length() == 0) {
                currentChapter = AppDatabase.getInstance().getBookChapterDao().queryChapter(bookInfo.bookId, chapterId);
            }
            // Pagination uses the settings from ReaderPrefs, not readConfig, whereas reflowPage
            // uses the config it is given.
            pages = PageLayouter.paginate(currentChapter, ReaderPrefs.getConfig(), pageView);
            if (pages.size() - 1 < pageIndex) {
                pageIndex = pages.size() - 1;
            }
            currentPage = pages.get(pageIndex);
            // Each of these three calls starts its own background thread.
            saveRecord();
            updateProgress();
            loadBookmark();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets pageIndex to the saved page only when the saved record points at the chapter being
     * opened; otherwise it starts at page 0. A chapterId of 0 or below means "start from the first
     * chapter".
     */
    public final void loadReadRecord() {
        try {
            readRecord = AppDatabase.getInstance().getReadHistoryDao().getRecord(bookInfo.bookId);
            if (chapterId > 0) {
                if (readRecord != null && readRecord.chapterId == chapterId) {
                    pageIndex = readRecord.pageIndex;
                } else {
                    pageIndex = 0;
                }
            } else {
                // If the book has no first chapter, chapterId and pageIndex are left unchanged.
                BookChapter chapter = AppDatabase.getInstance().getBookChapterDao().queryFirstChapter(bookInfo.bookId);
                if (chapter != null) {
                    chapterId = chapter.chapterId;
                    pageIndex = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With turn false this only reports whether a next page exists, though it may still ask for a
     * download. It returns false when the current chapter is last in catalog, the neighbour row is
     * missing, the neighbour has no text, or any exception occurs, such as pages still being null.
     */
    public boolean nextPage(boolean turn) {
        BookChapter chapter;
        try {
            if (pageIndex < pages.size() - 1) {
                if (turn) {
                    pageIndex++;
                    currentPage = pages.get(pageIndex);
                    updateProgress();
                    saveRecord();
                    // moveToAdjacentPage reads pageDirection to step back against this turn.
                    pageDirection = PageDirection.NEXT;
                    pageView.drawCurrentPage();
                }
                return true;
            } else {
                // At the last page, the next chapter comes from catalog order, not from the
                // numeric order of chapter ids.
                long nextChapterId = nextChapterId(currentChapter.chapterId);
                if (nextChapterId == 0) {
                    return false;
                }
                chapter = AppDatabase.getInstance().getBookChapterDao().queryChapter(bookInfo.bookId, nextChapterId);
                if (chapter == null) {
                    return false;
                }
                // A neighbour without text triggers a download request and the turn is refused.
                // requestDownload drops that request while the catalog is empty.
                if (TextUtils.isEmpty(chapter.content)) {
                    requestDownload(nextChapterId, PageDirection.NEXT);
                    return false;
                }
                if (turn) {
                    pageDirection = PageDirection.NEXT;
                    currentChapter = chapter;
                    chapterId = currentChapter.chapterId;
                    // A chapter entered forwards starts at page 0. listener hears of the new
                    // chapter before the bookmark lookup, progress and save run.
                    pages = PageLayouter.paginate(currentChapter, ReaderPrefs.getConfig(), pageView);
                    pageIndex = 0;
                    currentPage = pages.get(pageIndex);
                    if (listener != null) {
                        listener.onLoadSuccess(currentChapter);
                    }
                    loadBookmark();
                    updateProgress();
                    saveRecord();
                    pageView.drawCurrentPage();
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Jumps to the start of another chapter. Without stored text it only asks for a download:
     * pageIndex and pages keep their old values, while currentChapter holds the queried row, which
     * may be null.
     */
    public void openChapter(long chapterId) {
        this.chapterId = chapterId;
        try {
            this.currentChapter = AppDatabase.getInstance().getBookChapterDao().queryChapter(bookInfo.bookId, this.chapterId);
            if (currentChapter != null && currentChapter.content != null && currentChapter.content.length() != 0) {
                pageIndex = 0;
                loadChapter();
                pageView.refreshPage(false);
            } else {
                requestChapterDownload(this.chapterId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of nextChapterId: returns the preceding entry's id, or 0 when currentId is first,
     * absent, or catalog is null.
     */
    public final long prevChapterId(long currentId) {
        try {
            for (int i = 0; i < this.catalog.size(); i++) {
                if (this.catalog.get(i).chapterId == currentId) {
                    if (i == 0) {
                        return 0;
                    } else {
                        return this.catalog.get(i - 1).chapterId;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Steps one page against the last turn, crossing chapter edges the way the turns do: after a
     * PRE turn it moves forward, after a NEXT turn it moves back. If previousPage crossed from
     * page 0 of chapter B to the last page of chapter A, this returns to page 0 of B. It updates
     * progress but neither saves the record nor redraws; with NONE, only progress is recomputed.
     */
    public void moveToAdjacentPage() {
        try {
            if (pageDirection == PageDirection.PRE) {
                if (pageIndex + 1 >= pages.size()) {
                    long nextChapterId = nextChapterId(currentChapter.chapterId);
                    if (nextChapterId == 0) {
                        return;
                    }
                    currentChapter = AppDatabase.getInstance().getBookChapterDao().queryChapter(bookInfo.bookId, nextChapterId);
                    chapterId = currentChapter.chapterId;
                    pages = PageLayouter.paginate(currentChapter, ReaderPrefs.getConfig(), pageView);
                    pageIndex = 0;
                    currentPage = pages.get(pageIndex);
                } else {
                    pageIndex++;
                    currentPage = pages.get(pageIndex);
                }
            } else if (pageDirection == PageDirection.NEXT) {
                if (pageIndex <= 0) {
                    long prevChapterId = prevChapterId(currentChapter.chapterId);
                    if (prevChapterId == 0) {
                        return;
                    }
                    currentChapter = AppDatabase.getInstance().getBookChapterDao().queryChapter(bookInfo.bookId, prevChapterId);
                    chapterId = currentChapter.chapterId;
                    pages = PageLayouter.paginate(currentChapter, ReaderPrefs.getConfig(), pageView);
                    // Going back into the previous chapter lands on its last page.
                    pageIndex = pages.size() - 1;
                    currentPage = pages.get(pageIndex);
                } else {
                    pageIndex--;
                    currentPage = pages.get(pageIndex);
                }
            }
            updateProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * viewWidth and viewHeight feed the status bar geometry that is computed on the first draw.
     */
    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        hasViewSize = true;
        loadIfReady();
    }

    /**
     * Mirror of nextPage: it only probes when turn is false, stops at the first chapter in
     * catalog, requests a download for a neighbour without text, and enters the previous chapter
     * at its last page.
     */
    public boolean previousPage(boolean turn) {
        BookChapter chapter;
        try {
            if (pageIndex > 0) {
                if (turn) {
                    pageIndex--;
                    currentPage = pages.get(pageIndex);
                    pageDirection = PageDirection.PRE;
                    updateProgress();
                    saveRecord();
                    pageView.drawCurrentPage();
                }
                return true;
            } else {
                long prevChapterId = prevChapterId(currentChapter.chapterId);
                if (prevChapterId == 0) {
                    return false;
                }
                chapter = AppDatabase.getInstance().getBookChapterDao().queryChapter(bookInfo.bookId, prevChapterId);
                if (null == chapter) {
                    return false;
                }
                if (TextUtils.isEmpty(chapter.content)) {
                    requestDownload(prevChapterId, PageDirection.PRE);
                    return false;
                }
                if (turn) {
                    currentChapter = chapter;
                    pageDirection = PageDirection.PRE;
                    chapterId = currentChapter.chapterId;
                    pages = PageLayouter.paginate(currentChapter, ReaderPrefs.getConfig(), pageView);
                    pageIndex = pages.size() - 1;
                    currentPage = pages.get(pageIndex);
                    if (listener != null) {
                        listener.onLoadSuccess(currentChapter);
                    }
                    loadBookmark();
                    updateProgress();
                    saveRecord();
                    pageView.drawCurrentPage();
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reports false in every case.
     */
    public boolean hasPendingWork() {
        return false;
    }

    /**
     * Updates only bgColor and the text paint before redrawing; readConfig and the view's
     * background colour set in initReadConfig are not changed. A textColorRes of 0 or below keeps
     * the current text colour.
     */
    public void applyBackground(ReadConfig cfg) {
        try {
            bgColor = colorForMode(cfg.bgMode);
            if (cfg.textColorRes > 0) {
                textPaint.setColor(App.getAppContext().getResources().getColor(cfg.textColorRes));
            }
            pageView.refreshPage(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repaginates the current chapter with cfg and keeps pageIndex, clamped to the new page count.
     * For example, index 10 of 12 pages becomes index 7 when the chapter reflows to 8 pages. The
     * same index may then show different text.
     */
    public void reflowPage(ReadConfig cfg) {
        try {
            pages = PageLayouter.paginate(currentChapter, cfg, pageView);
            if (pages.size() - 1 < pageIndex) {
                pageIndex = pages.size() - 1;
            }
            currentPage = pages.get(pageIndex);
            pageView.refreshPage(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyPageMode(ReadConfig cfg) {
        try {
            // The chained assignment stores the mode in readConfig, which drawContent checks for
            // SCROLL, and passes it on to the view.
            PageMode mode = readConfig.pageMode = cfg.pageMode;
            pageView.setPageMode(mode);
            pageView.refreshPage(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs ReaderPrefs.syncBook for this book on its own thread.
     */
    public final void startSync() {
        syncThread = new Thread() {
            @Override
            public void run() {
                ReaderPrefs.syncBook(bookInfo);
            }
        };
        syncThread.start();
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setListener(ContentCallback contentCallback) {
        this.listener = contentCallback;
    }

    public void setCallback(ReadCallback interactionCallback) {
        this.callback = interactionCallback;
    }

    /**
     * Every tenth call (10, 20, and so on) notifies listener.onRetry. The count keeps growing even
     * when no listener is set.
     */
    public final void onPageTurned() {
        turnCount++;
        if (listener != null && turnCount % 10 == 0) {
            listener.onRetry();
        }
    }

    /**
     * Runs on the handler thread with the id found by loadBookmark and forwards it to
     * callback.onRequestChapter with false; requestDownload calls the same callback with true.
     */
    public final void notifyBookmark(Long mark) {
        if (callback != null) {
            callback.onRequestChapter(mark, false);
        }
    }

    /**
     * Counts a turn when on the first page, the same way loadChapter does, then calls
     * listener.onEmpty.
     */
    public void refreshStatus() {
        if (pageIndex == 0) {
            onPageTurned();
        }
        if (listener != null) {
            listener.onEmpty();
        }
    }

    /**
     * Lets the caller push a new percentage, which drawBattery reads on the next refresh.
     */
    public void setBatteryPercent(int percent) {
        batteryLevel = percent;
        pageView.refreshPage(true);
    }

    /**
     * Stamps the shelf entry with the current time on a background thread.
     */
    public final void updateLastRead() {
        try {
            lastReadThread = new Thread() {
                @Override
                public void run() {
                    AppDatabase.getInstance().getBookShelfDao().updateReadState(bookInfo.bookId, false, System.currentTimeMillis());
                }
            };
            lastReadThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens chapterId at page 0, discarding any page restored from the read record. It also marks
     * content as loaded, so loadIfReady will not load again.
     */
    public void onReady() {
        pageIndex = 0;
        loadChapter();
        pageView.refreshPage(false);
        contentLoaded = true;
    }

    /**
     * Rebuilds catalog in place from the given entries, keeping the same list object. Only id and
     * name are copied, which is all the neighbour lookups and progress read.
     */
    public void setCatalog(List<Catelog> data) {
        if (null == catalog) {
            catalog = new ArrayList<>();
        } else {
            catalog.clear();
        }
        for (int i = 0; i < data.size(); i++) {
            BookChapter chapterData = new BookChapter();
            chapterData.chapterId = Long.valueOf(data.get(i).getId());
            chapterData.chapterName = data.get(i).getName();
            catalog.add(chapterData);
        }
    }

    /**
     * Called on the handler thread once loadCatalog's thread has assigned catalog.
     */
    public final void notifyChapterChanged() {
        if (callback != null) {
            callback.onCatalogLoaded();
        }
    }

    /**
     * Computes progress on a background thread, reading the shared fields when the thread runs
     * rather than when this method is called. It treats every chapter as having as many pages as
     * the current one. If the chapter is not in catalog, progressText keeps its old value.
     */
    public final void updateProgress() {
        try {
            progressThread = new Thread() {
                @Override
                public void run() {
                    if (catalog == null || catalog.size() == 0 || pages == null || pages.size() == 0 || currentChapter == null) {
                        return;
                    }
                    try {
                        int totalSize = catalog.size() * pages.size();
                        for (int i = 0; i < catalog.size(); i++) {
                            if (catalog.get(i).chapterId == currentChapter.chapterId) {
                                // For example, 20 chapters with the current one at catalog
                                // position 4, 10 pages and pageIndex 2 give a total of 4×10+3 = 43
                                // out of a totalSize of 200, which are passed to formatPercent.
                                int total = i * pages.size() + (pageIndex + 1);
                                progressText = StatusFormatter.formatPercent(total, totalSize) + "%";
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            progressThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes only timeText and redraws. batteryLevel changes come through setBatteryPercent or
     * readBatteryLevel.
     */
    public void refreshBattery() {
        timeText = StatusFormatter.currentTime();
        pageView.refreshPage(true);
    }

    /**
     * Saves the position in the background. It reuses the loaded record so an existing row is
     * updated rather than duplicated. chapterId and pageIndex are taken when this is called,
     * and each save waits for the one before it.
     */
    public final void saveRecord() {
        try {
            final Thread previousSave = recordSaveThread;
            final long savedChapterId = chapterId;
            final int savedPageIndex = pageIndex;
            recordSaveThread = new Thread() {
                @Override
                public void run() {
                    try {
                        if (previousSave != null) {
                            try {
                                previousSave.join();
                            } catch (InterruptedException e) {
                                // closing the reader interrupts the wait; the save still runs
                            }
                        }
                        // readRecord is the row loadReadRecord fetched; a new one is made only
                        // when the book had none.
                        if (readRecord == null) {
                            readRecord = new ReadRecord();
                        }
                        readRecord.bookId = bookInfo.bookId;
                        readRecord.bookTitle = bookInfo.title;
                        readRecord.chapterId = savedChapterId;
                        readRecord.pageIndex = savedPageIndex;
                        readRecord.author = bookInfo.author;
                        readRecord.coverImg = bookInfo.coverImg;
                        // Shelf state is fetched fresh on every save rather than kept from an
                        // earlier one.
                        readRecord.shelfState = AppDatabase.getInstance().getBookShelfDao().getShelfState(bookInfo.bookId);
                        readRecord.readTime = System.currentTimeMillis();
                        AppDatabase.getInstance().getReadHistoryDao().save(readRecord);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            recordSaveThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips a new lookup while the previous thread is RUNNABLE; a thread that is blocked, waiting
     * or finished does not prevent a new start. currentChapter is read when the thread runs.
     */
    public void loadBookmark() {
        if (bookmarkThread != null && bookmarkThread.getState() == Thread.State.RUNNABLE) {
            return;
        }
        bookmarkThread = new Thread() {
            @Override
            public void run() {
                Long mark = BookmarkLoader.findLatestId(currentChapter);
                // A null or 0 id posts nothing. Any other id goes through handler to
                // notifyBookmark.
                if (mark != null && mark != 0) {
                    Message msg = new Message();
                    msg.obj = mark;
                    msg.what = MSG_BOOKMARK_FOUND;
                    handler.sendMessage(msg);
                }
            }
        };
        bookmarkThread.start();
    }

    /**
     * Interrupts the most recent thread of each kind. Each call has its own try, so one failure
     * does not skip the rest.
     */
    public void cancelThreads() {
        try {
            if (lastReadThread != null) {
                lastReadThread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (chapterLoadThread != null) {
                chapterLoadThread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (prefetchThread != null) {
                prefetchThread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (recordSaveThread != null) {
                recordSaveThread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (progressThread != null) {
                progressThread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (bookmarkThread != null) {
                bookmarkThread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (syncThread != null) {
                syncThread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second of the two signals that loadIfReady waits for.
     */
    public void onViewReady() {
        viewReady = true;
        loadIfReady();
    }

    /**
     * Drops requests for ids below 1, which covers the 0 the neighbour lookups return, and any
     * request made before the catalog is known. Otherwise it calls callback.onRequestChapter with
     * true.
     */
    public final void requestDownload(long chapterId, PageDirection pageDirection) {
        if (chapterId < 1) {
            return;
        }
        if (catalog == null || catalog.size() == 0) {
            return;
        }
        if (callback != null) {
            callback.onRequestChapter(chapterId, true);
        }
    }

    /**
     * Unlike requestDownload, this has no guard on the id or the catalog.
     */
    public final void requestChapterDownload(long chapterId) {
        if (callback != null) {
            callback.onDownloadChapter(chapterId, false);
        }
    }

    /**
     * Wraps bitmap in a new canvas. With keepOld false it first fills it with bgColor; with true
     * the existing pixels stay.
     */
    public final void prepareCanvas(Bitmap bitmap, boolean keepOld) {
        try {
            this.canvas = new Canvas(bitmap);
            if (!keepOld) {
                canvas.drawColor(bgColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void drawBattery() {
        try {
            if (batteryPaint == null) {
                batteryPaint = new Paint();
                batteryPaint.setAntiAlias(true);
                batteryPaint.setDither(true);

                batteryLeft = pageView.getPaddingLeft()+ScreenUtil.dp2px(6);
                batteryBaseY = viewHeight - ScreenUtil.dp2px(12);
                batteryBodyWidth = ScreenUtil.dp2px(21);
                batteryBodyHeight = ScreenUtil.dp2px(10);
                batteryHeadHeight = ScreenUtil.dp2px(6);
                batteryHeadWidth = ScreenUtil.dp2px(3);

                batteryHeadLeft=batteryLeft+batteryBodyWidth;
                // Head and body share a vertical centre. With a body 10dp and a head 6dp tall, the
                // body spans baseY-10dp to baseY-2dp and the head spans baseY-8dp to baseY-4dp, so
                // both centre at baseY-6dp.
                batteryHeadTop = batteryBaseY - (batteryBodyHeight + batteryHeadHeight) / 2;

                // This equals batteryLeft, so the body runs from batteryLeft to batteryHeadLeft
                // and the head sits directly to its right.
                batteryBodyLeft= batteryHeadLeft -batteryBodyWidth;

                batteryHeadRight = batteryHeadLeft + batteryHeadWidth;
                batteryHeadBottom = batteryHeadTop + batteryHeadHeight - ScreenUtil.dp2px(2);
                batteryBodyTop = batteryBaseY - batteryBodyHeight;
                batteryBodyBottom = batteryBaseY - ScreenUtil.dp2px(2);

                batteryHeadRect = new Rect(batteryHeadLeft, batteryHeadTop, batteryHeadRight, batteryHeadBottom);
                batteryBodyRect = new Rect(batteryBodyLeft, batteryBodyTop, batteryHeadLeft, batteryBodyBottom);
            }
            // The head is filled and the body only outlined; the level bar is then filled inside
            // the outline.
            batteryPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(batteryHeadRect, batteryPaint);
            batteryPaint.setStyle(Paint.Style.STROKE);
            batteryPaint.setStrokeWidth(batteryStrokeWidth);
            canvas.drawRect(batteryBodyRect, batteryPaint);

            // The fill width scales with the battery percentage. For example, a body rect 60px
            // wide, with 1px padding on each side and a 1px stroke, gives (60-2-1)×0.5 = 28.5px at
            // 50%.
            batteryLevelWidth = (batteryBodyRect.width() - 2 * batteryInnerPadding - batteryStrokeWidth) *
                    ((float) batteryLevel / 100);
            // The level bar is inset from the body's left, top and bottom by stroke plus padding.
            // Its right edge is the inset left plus the fill width truncated to an int, so 28.5px
            // becomes 28px.
            levelLeft=batteryBodyLeft+batteryStrokeWidth+batteryInnerPadding;
            levelTop=batteryBodyTop+batteryStrokeWidth+batteryInnerPadding;
            levelRight=batteryBodyLeft+batteryStrokeWidth+batteryInnerPadding+(int)batteryLevelWidth;
            levelBottom=batteryBodyBottom-batteryStrokeWidth-batteryInnerPadding;

            levelRect = new RectF(levelLeft, levelTop, levelRight, levelBottom);
            batteryPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(levelRect, batteryPaint);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Draws the page's lines into bitmap, then the battery, time and progress. A missing or empty
     * page returns before the status bar, so none of those are drawn either.
     */
    public final void drawContent(Bitmap bitmap) {
        try {
            this.canvas = new Canvas(bitmap);
            // Only scroll mode clears the bitmap here.
            if (readConfig.pageMode == PageMode.SCROLL) {
                canvas.drawColor(bgColor);
            }
            if (currentPage == null || null == currentPage.lines || currentPage.lines.size() == 0) {
                return;
            }
            for (int i = 0; i < currentPage.lines.size(); i++) {
                textPaint.setTextSize(ScreenUtil.dp2px(currentPage.lines.get(i).textSize));
                textPaint.setFakeBoldText(currentPage.lines.get(i).bold);
                textPaint.setAntiAlias(true);
                // Baselines accumulate: the first sits one line height below the top padding, and
                // each later line adds its own height. With padding 40 and heights 50, 50 and 60,
                // the baselines are 90, 140 and 200. Lines with empty text still advance y.
                if (i == 0) {
                    textX = pageView.getPaddingLeft();
                    textY = pageView.getPaddingTop() + currentPage.lines.get(i).lineHeight;
                } else {
                    textY += currentPage.lines.get(i).lineHeight;
                }
                if (currentPage.lines.get(i).text != null && currentPage.lines.get(i).text.length() != 0) {
                    this.canvas.drawText(currentPage.lines.get(i).text, textX, textY, textPaint);
                }
            }
            // The battery must be drawn first, because drawTime and drawProgress position
            // themselves from the geometry it computes on its first call.
            drawBattery();
            drawTime();
            drawProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When keepOld is false, clears the view's background bitmap to bgColor and draws the page
     * into bitmap. When true, neither bitmap is touched and the view is only invalidated.
     */
    public void drawPage(Bitmap bitmap, boolean keepOld) {
        try {
            prepareCanvas(pageView.getBgBitmap(), keepOld);
            if (!keepOld) {
                drawContent(bitmap);
            }
            pageView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void drawProgress() {
        if (progressText == null || progressText.length() == 0) {
            return;
        }
        try {
            if (progressPaint == null) {
                progressPaint = new Paint();
                progressPaint.setTextSize(ScreenUtil.dp2px(Constants.progressTextSize));
                progressPaint.setAntiAlias(true);
                progressPaint.setDither(true);
                // The x offset is the view width minus the right padding, 15dp and 12dp. y is tied
                // to batteryHeadTop, so this relies on drawBattery having run first.
                progressX = viewWidth - pageView.getPaddingRight() - ScreenUtil.dp2px(15) -
                        ScreenUtil.dp2px(12);
                progressY = batteryHeadTop + ScreenUtil.dp2px(4);
            }
            canvas.drawText(progressText, progressX, progressY, progressPaint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绘制时间
     */
    public final void drawTime() {
        if (timeText == null || timeText.length() == 0) {
            return;
        }
        try {
            if (timePaint == null) {
                timePaint = new Paint();
                timePaint.setTextSize(ScreenUtil.dp2px(Constants.timeTextSize));
                timePaint.setAntiAlias(true);
                timePaint.setDither(true);
                // Placed 6dp right of the battery head and cached along with the Paint, so this
                // relies on drawBattery having run first.
                timeX = batteryHeadRight+ScreenUtil.dp2px(6);
                timeY = batteryHeadTop+ScreenUtil.dp2px(5);
            }
            canvas.drawText(timeText, timeX, timeY, timePaint);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Modes 0 and 1, and any value outside 0 to 5, map to bg_default; modes 2 to 5 each pick their
     * own colour resource.
     */
    public final int colorForMode(int mode) {
        switch (mode) {
            case 0:
            case 1:
                return AppUtils.getColor(R.color.bg_default);
            case 2:
                return AppUtils.getColor(R.color.bg_eye);
            case 3:
                return AppUtils.getColor(R.color.bg_green);
            case 4:
                return AppUtils.getColor(R.color.bg_blue);
            case 5:
                return AppUtils.getColor(R.color.bg_yellow);
            default:
                return AppUtils.getColor(R.color.bg_default);
        }
    }
}
